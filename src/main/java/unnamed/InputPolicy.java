/*
 * Three policy constants, Default, UserInput and PreventUserInput, with no behavior.
 */
package unnamed;

public enum InputPolicy {
    Default,
    UserInput,
    PreventUserInput
}
