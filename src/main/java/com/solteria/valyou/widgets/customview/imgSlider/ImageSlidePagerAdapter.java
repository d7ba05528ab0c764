/*
 * Keeps the ordered list of image paths behind the slider's ViewPager and builds one page fragment
 * per path. An empty string stands for a placeholder page shown while there are no images, so the
 * list never drops below one entry. add and delete change the list, move the pager to a fitting
 * page and report the count to ItemExceedLimitListener, which the host uses to update its counter
 * and add button.
 */
package com.solteria.valyou.widgets.customview.imgSlider;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageSlidePagerAdapter extends FragmentStatePagerAdapter {

    private ImageSlideItemFragment mDefaultFragment;
    private ViewPager mViewPager;
    private ItemExceedLimitListener mExceedListener;
    private final int mPageLimit;

    /**
     * getAllPages returns this same list, so callers see and share its live contents.
     */
    List<String> pages = new ArrayList<>();
    private final String mTag;
    private final boolean mFormEnabled;

    public ImageSlidePagerAdapter(ViewPager viewPager, FragmentManager fm, ItemExceedLimitListener listener, String tag, boolean enabled, int limit) {
        super(fm);
        pages.add("");
        mTag = tag;
        // The placeholder fragment is built once and returned for every empty path.
        mDefaultFragment = ImageSlideItemFragment.newInstance("", mTag, enabled);
        mViewPager = viewPager;
        mExceedListener = listener;
        mFormEnabled = enabled;
        mPageLimit = limit;
    }

    @Override
    public Fragment getItem(int position) {
        if (pages.get(position).equals("")) return mDefaultFragment;
        return ImageSlideItemFragment.newInstance(pages.get(position), mTag, mFormEnabled);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public void add(String path) {
        pages.add(path);

        // The leading placeholder is dropped after adding; for example, [""] followed by add("a")
        // gives ["", "a"] and then ["a"].
        if (pages.get(0).equals("")) pages.remove(0); //remove the default image
        notifyDataSetChanged();
        // Moves the pager to the newly added page at the end.
        mViewPager.setCurrentItem(getCount() - 1);

        // The limit is reported only when the count equals it exactly. For example, with a limit
        // of 3, adding the third path gives onExceed(true, 3), and adding the second gives
        // onExceed(false, 2).
        if (pages.size() == mPageLimit)
            mExceedListener.onExceed(true, mPageLimit);
        else
            mExceedListener.onExceed(false, getCount());
    }

    public void delete(int index) {
        int pageSize = 0;
        // An out-of-range index changes nothing, but a count of 0 is still reported below.
        if (pages.size() > 0 && index < pages.size()) {
            pages.remove(index);
            notifyDataSetChanged();

            if (pages.size() >= 1) {
                pageSize = pages.size(); //pictures remain, move to a neighbouring one
                // Shows the page before the removed one, or the new first page when index 0 was
                // removed.
                if (index > 0)
                    mViewPager.setCurrentItem(index - 1);
                else
                    mViewPager.setCurrentItem(index);
            } else {
                // Emptying the list puts the placeholder back, and the count reported below stays
                // 0.
                pages.add("");
                notifyDataSetChanged();
                mViewPager.setCurrentItem(0);
            }
        }

        mExceedListener.onExceed(false, pageSize);
    }

    public List<String> getAllPages() {
        return pages;
    }

    /**
     * Removes whichever page the pager is showing.
     */
    public void onDelete() {
        int index = mViewPager.getCurrentItem();
        delete(index);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes ViewPager drop and rebuild every page on
        // notifyDataSetChanged, so pages for removed paths don't stay on screen.
        return POSITION_NONE;
    }

    public void resetPages(List<String> list) {
        //remove all the items
        if (pages != null) {
            // Deleting from the end leaves only the placeholder; for example, ["a","b"] becomes
            // ["a"] and then [""]. The adds below then replace that placeholder.
            for (int i = pages.size() - 1; i >= 0; i--) {
                delete(i);
            }
        }

        //add all the items
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                add(list.get(i));
            }
            notifyDataSetChanged();
        }
    }

    public interface ItemExceedLimitListener {
        void onExceed(boolean limitExceeded, int size);
    }
}
