package fragments;

/**
 * Lifecycle hooks of the fragment component, one for each fragment lifecycle step.
 */
public interface FragmentInjector {
  void onAttachHook();

  void onCreateViewHook();

  void onViewCreatedHook();

  void onDestroyViewHook();

  void onResumeHook();

  void onPauseHook();
}
