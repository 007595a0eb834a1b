/*
 * The state ContentHelper.content (ComposableLambda kind 8) is composed for. The files left out
 * of the build that name this class read further members of it; no built class creates one.
 * Stands for an unidentified library class (the left-out library files StateUpdateContinuation,
 * ScrollDeltaConsumer and DispatchFunction2 use it).
 */
package unnamed;

public class ContinuationRunner {
}
