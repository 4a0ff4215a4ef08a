// Replacement of library MagicIndicator (only the members this app calls).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark under the selected tab; must be a View. It is laid over the title row and told where the titles are. */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title views, in the same coordinates as the indicator. */
    void onTitleViewsProvided(List<View> titleViews);
}
