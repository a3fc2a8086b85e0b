/*
 * Listener action that calls onToggle with a fixed boolean on each target; a target that is not a
 * ToggleListener throws ClassCastException.
 */
package app.core;

public final class SetBooleanAction implements ListenerAction {
    public final boolean value;

    public SetBooleanAction(boolean value) {
        this.value = value;
    }

    @Override
    public final void apply(Object target) {
        boolean value = this.value;
        ((ToggleListener) target).onToggle(value);
    }
}
