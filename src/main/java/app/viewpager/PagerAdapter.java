/*
 * Abstract page adapter: subclasses give the page count, create and remove a position's object in
 * a container, and match views to objects.
 */
package app.viewpager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    public PagerAdapter() {
        new DataSetObservable();
    }

    public abstract int getCount();
    public abstract boolean isViewFromObject(View view, Object obj);
    public abstract Object instantiateItem(ViewGroup popup, int position);
    public abstract void destroyItem(ViewGroup popup, int position, Object view);


}
