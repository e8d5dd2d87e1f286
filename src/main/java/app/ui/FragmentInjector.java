/*
 * One inject() call that InjectableBottomSheetFragment makes on its generated component when
 * attached.
 */
package app.ui;

public interface FragmentInjector {

    void inject();
}
