/*
 * The dialog promptDialog shows: none, the two-field password input, a password confirmation
 * (with its error when a password was wrong), or one of two messages.
 */
package unnamed

sealed class PromptState

object PromptHidden : PromptState()

object PromptInput : PromptState()

data class PromptConfirm(@JvmField val hasExtraButton: Boolean) : PromptState()

object PromptInfo : PromptState()

object PromptWarning : PromptState()
