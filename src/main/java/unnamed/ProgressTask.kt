/*
 * Runs one of two coroutine bodies driven by a progress value and chosen by type. Type 0 animates
 * a target to that value; every other type applies a drag step under the controller's lock. invoke
 * builds a fresh task for each call, stores the second argument as a float in progress and starts
 * it, so separate calls never share label or progress. label is set to true once the single
 * suspending call has been made, so a resumption only checks for failure and returns done.
 */
package unnamed

class ProgressTask(
    @JvmField val source: Any?,
    completion: TaskContinuation?,
    /** номер варианта тела лямбды */
    @JvmField val type: Byte,
) : SuspendBlock(3, completion), ThreeArgFunction {

    /** true после первого входа в тело */
    @JvmField
    var label = false

    /** значение, переданное вторым аргументом */
    @JvmField
    var progress = 0f

    /**
     * The scope argument is ignored. value must be a Number; for example, an Int 3 becomes 3.0f.
     */
    override fun invoke(scope: Any?, value: Any?, completion: Any?): Any? {
        val task = ProgressTask(source, completion as TaskContinuation, type)
        task.progress = (value as Number).toFloat()
        return task.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val done = UnitValue.INSTANCE
        when (type.toInt()) {
            0 -> {
                val target = source as AnimationTarget
                val value = progress
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val animatable = target.animatable
                val spec = target.spec
                val listener = target.listener
                progress = value
                label = true
                // animateTo gets the animatable, spec and listener read from the target during the
                // first entry, with progress as the goal value.
                if (Animations.animateTo(animatable, value, spec, listener, this) == suspended) {
                    return suspended
                }
                return done
            }
            else -> {
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                        return done
                    }
                    StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultChecks.throwOnFailure(result)
                val value = progress
                val controller = source as DragController
                label = true
                // без элементов перетаскивать нечего
                if (controller.metrics.count != 0) {
                    // The DragStep runs through controller.lock.mutate with PreventUserInput
                    // priority. When count is 0, the body returns done without suspending.
                    val step = DragStep(controller, value, null)
                    if (controller.lock.mutate(MutationPriority.PreventUserInput, step, this) == suspended) {
                        return suspended
                    }
                }
                return done
            }
        }
    }
}
