/*
 * Starts a text input session for an attached node, failing through Assertions or ErrorReporter
 * when the node is detached or its host's locals hold the default interceptor.
 */
package unnamed

object TextInputSessions {
        val defaultInterceptor =
            ValueMapper2(ValueMapper2Helper(15.toByte()), 1.toByte())

        suspend fun establishSession(qu: RequestTracker, yc: suspend (Any?) -> Any?): Unit {
            // An unattached node fails before any session or host is looked up.
            if (!(qu as FrameCallback).node.attached) {
                Assertions.fail("establishTextInputSession called from an unattached node")
            } else {
                val dk = ContentSetter.requireSession(qu)
                val rs = ContentSetter.requireHost(qu).locals as ImmutableHashMap
                // The session starts only when the locals have no entry for defaultInterceptor.
                if (LocalLookup.find(rs, defaultInterceptor) == null) {
                    startSession(dk = dk, yc = yc)
                } else {
                    ErrorReporter.raise()
                }
            }
        }

        /**
         * Declared to return Nothing, so a caller never resumes normally after this call.
         */
        suspend fun startSession(dk: SpSession, yc: suspend (Any?) -> Any?): Nothing {
            (dk as SessionHost).runSession(yc)
        }
    }
