/*
 * Estimates a one-dimensional velocity from the last 20 timestamped positions, held in a ring
 * buffer of reused VelocitySample objects. addSample moves headIndex forward and overwrites that
 * slot, so headIndex always marks the newest sample. computeVelocity walks backward from the head
 * and fills times (age relative to the newest, as a negative value) and distances. It then either
 * fits a polynomial through LeastSquares or runs an impulse-style estimate, chosen by
 * AxisUtils.degreeOf(mode). getCappedVelocity clamps that result to plus or minus a maximum. The
 * scratch arrays are shared, so each computeVelocity call overwrites the values left by the
 * previous one.
 */
package unnamed;

public final class FlingVelocityTracker {
    public final int mode;
    public final boolean differential;
    public final VelocitySample[] positions;
    public final float[] times;
    public final float[] distances;
    public final float[] coefficients;
    public final byte degree;
    public int headIndex;

    public FlingVelocityTracker(int mode, boolean differential) {
        this.differential = differential;
        this.mode = mode;
        // Differential tracking combined with mode flag 1 is rejected. The throw null after fail
        // ends that path, so construction never completes for this combination.
        if (differential && AxisUtils.hasFlag(mode, 1)) {
            CoroutineIntrinsics.fail("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        // degree is the minimum number of collected samples computeVelocity needs before it
        // estimates anything: 3 for strategy 0 and 2 for strategy 1.
        this.degree = (byte) switch (AxisUtils.degreeOf(mode)) {
            case 0 -> 3;
            case 1 -> 2;
            default -> {
                CoroutineIntrinsics.unreachable();
                throw null;
            }
        };
        // The capacity of 20 must match the modulus in addSample, the wrap to 20 in
        // computeVelocity and the pos_num limit there.
        this.positions = new VelocitySample[20];
        this.times = new float[20];
        this.distances = new float[20];
        // Receives the fitted terms. Because times are relative to the newest sample (0 at the
        // newest), coefficients[1] is the slope at the newest sample.
        this.coefficients = new float[3];
    }

    public FlingVelocityTracker() {
        // Default tracker: mode 1, non-differential.
        this(1, false);
    }

    /**
     * to get velocity
     */
    public final float computeVelocity() {
        int latestIndex = headIndex;

        // Slots are never cleared, so a null at the head can only occur before the first
        // addSample.
        VelocitySample firstSample = positions[latestIndex];
        if (firstSample == null) {
            /**no touch event arrived yet.*/
            return 0;
        }

        int pos_num = 0;
        VelocitySample secondSample = firstSample;
        float deltaT;
        float deltaTime;

        while (true){
            VelocitySample currentSample = positions[latestIndex];
            if (currentSample == null) {
                break;
            }

            // deltaTime is how much older currentSample is than the newest. deltaT is the gap from
            // the previously visited sample.
            deltaTime = firstSample.time - currentSample.time;
            deltaT = Math.abs(currentSample.time - secondSample.time);
            // When mode is not 1 and the axis is not differential, secondSample stays the newest
            // sample, so deltaT then also measures from the newest rather than from the neighbour.
            secondSample = mode != 1 && !differential ? firstSample : currentSample;

            // Example: newest at 1000 and a sample at 890 gives deltaTime 110, which is over 100,
            // so collection stops before that sample.
            if (deltaTime > 100 || deltaT > 40) {
                // Prevent using a sample older than current max sample age,
                // or sample timestamps too far apart (likely a "jump" in time)
                break;
            }

            // Stored as negative ages; a sample 16 older than the newest is stored as -16, and the
            // newest as 0.
            times[pos_num] = -deltaTime;
            distances[pos_num] = currentSample.position;

            // Wraps backward from slot 0 to slot 19.
            if (latestIndex == 0) {
                latestIndex = 20;
            }
            latestIndex = latestIndex - 1;
            pos_num = pos_num + 1;

            // Stops after 20 samples so that a full buffer is not read twice.
            if (pos_num >= 20) {
                // all slots of the ring buffer are used
                break;
            }
        }

        // Fewer usable samples than degree yields 0.
        if(pos_num >= degree){
            int strategy = AxisUtils.degreeOf(mode);
            float velocity;
            if (strategy == 0) {
                velocity = 0;
                try {
                    // The fit only sees the first pos_num entries. If it throws
                    // IllegalArgumentException, velocity stays 0.
                    LeastSquares.fit(times, distances, pos_num, coefficients);
                    velocity = coefficients[1];
                } catch (IllegalArgumentException e) {
                    // the fit failed, velocity stays zero
                }
            } else if (strategy == 1) {
                // impulse estimate, walking from the oldest sample to the newest
                int last = pos_num - 1;
                // index last is the oldest collected sample and index 0 the newest, so the loop
                // moves forward in time.
                float nextTime = times[last];
                int index = last;
                float work = 0.0F;
                while (index > 0) {
                    int previous = index - 1;
                    float previousTime = times[previous];
                    // Samples with equal timestamps are skipped, which avoids dividing by zero.
                    if (nextTime != previousTime) {
                        // Numerator and denominator both take older minus newer, so the signs
                        // cancel. In differential mode the stored value at previous is itself the
                        // displacement.
                        float currentVelocity = (differential ? -distances[previous] : distances[index] - distances[previous]) / (nextTime - previousTime);
                        // work is treated as an energy-like sum. sign times sqrt(2 times |work|)
                        // converts it back to a velocity, so change is the difference between the
                        // segment velocity and the current estimate.
                        float change = currentVelocity - Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0F);
                        work = Math.abs(currentVelocity) * change + work;
                        // The first (oldest) segment's contribution is halved.
                        if (index == last) {
                            work *= 0.5F;
                        }
                    }
                    index--;
                    nextTime = previousTime;
                }
                velocity = Math.signum(work) * (float) Math.sqrt(Math.abs(work) * 2.0F);
            } else {
                CoroutineIntrinsics.unreachable();
                return 0;
            }
            // Scales by 1000; a slope of 0.5 becomes 500.
            return (float) 1e3 * velocity;
        }

        return 0;
    }

    public final float getCappedVelocity(float maximumVelocity) {
        // A non-positive or NaN maximum only triggers a warning; clamping still runs with that
        // value.
        if (!(maximumVelocity > 0.F)) {
            Diagnostics.warn("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        float v = computeVelocity();
        // A NaN estimate is reported as 0.
        if (v == 0f || Float.isNaN(v)) {
            v = 0f;
        } else {
            if (v > 0) {
                if (v > maximumVelocity) {
                    return maximumVelocity;
                }
            } else if (v < -maximumVelocity) {
                return -maximumVelocity;
            }
        }
        return v;
    }

    public final void addSample(float position, long time) {
        // The head advances before the write, so it always points at the newest sample. Example:
        // head 19 becomes 0.
        int nextSlot = (headIndex + 1) % 20;
        headIndex = nextSlot;

        VelocitySample s = positions[nextSlot];
        // A slot is allocated once and then overwritten in place on every later pass.
        if (s == null) {
            s = new VelocitySample();
            s.time = time;
            s.position = position;
            positions[nextSlot] = s;
        } else {
            s.time = time;
            s.position = position;
        }
    }
}
