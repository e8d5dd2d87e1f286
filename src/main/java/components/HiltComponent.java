package components;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Supertype of the hand-written Hilt components. The activity hooks do nothing unless a component
 * overrides them.
 */
public interface HiltComponent extends GeneratedComponent {
  default void onStartHook() {}

  default void onStopHook() {}
}
