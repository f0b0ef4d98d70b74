// Stand-in for the navigator interface of the MagicIndicator copy in the maker's own library
// (emmo.app.common.view.magicindicator), which no registry serves: what MagicIndicator hands its
// pager's callbacks on to. view.ScaleCircleNavigator implements it.
package emmo.app.common.view.magicindicator.abs;

public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
