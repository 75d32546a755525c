/*
 * ViewPager adapter that inflates one page per BannerAd and loads its banner image with Glide.
 * Selection lives on the BannerAd models: pages read isSelected when they are built, and
 * setSelected rewrites the flags. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged rebuilds every page from those flags. A page click marks the tapped view as
 * selected and passes the ad to OnPageClickListener.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.models.BannerAd;
import net.dalnevex.client.android.utils.ScreenUtil;

/**
 * Ad Banner Pager Adapter
 *
 * <p>Loads the banner image of each ad into a page.
 */
public class BannerAdPagerAdapter extends PagerAdapter {

    /**
     * Held by reference and possibly null; in that case getCount reports zero, so ViewPager never
     * asks instantiateItem for a page.
     */
    private ArrayList<BannerAd>                  items;
    private Context                              mContext;
    private BannerAdPagerAdapter.OnPageClickListener onPageClickListener;

    private RequestManager glideRequestManager;

    public BannerAdPagerAdapter(Context context, RequestManager glideRequestManager, ArrayList<BannerAd> items, BannerAdPagerAdapter.OnPageClickListener onPageClickListener) {
        mContext = context;
        this.items = items;
        this.onPageClickListener = onPageClickListener;
        this.glideRequestManager = glideRequestManager;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        final BannerAd bannerAd = items.get(position);

        ViewGroup layout;

        layout = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.page_banner_ad_adapter, collection, false);

        final ImageView imageView = layout.findViewById(R.id.img_banner_ad);

        final RelativeLayout lytImageView = layout.findViewById(R.id.lyt_banner_ad);

        lytImageView.setSelected(bannerAd.isSelected());

        // The image is requested at 240 by 200 dp, converted to pixels for the current screen
        // density.
        glideRequestManager
                .load(bannerAd.getBannerImageURL())
                .override((int) ScreenUtil.dpToPx(mContext.getResources(), 240f)
                        , (int) ScreenUtil.dpToPx(mContext.getResources(), 200f))
                .into(imageView);

        // Only this page's view is marked; the other pages and the models change only when
        // setSelected runs. Without a listener a click does nothing.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPageClickListener != null) {

                    lytImageView.setSelected(true);

                    onPageClickListener.onClick(bannerAd);
                }
            }
        });

        // PagerAdapter requires the page to be added here, and the returned layout is the key that
        // isViewFromObject compares against.
        collection.addView(layout);
        return layout;
    }

    public BannerAd getItem(int position) {
        if (position >= 0 && items != null && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Marks only the item at index and clears the rest. Index 1 of 3 gives false, true, false, and
     * an index out of range, such as -1, clears all of them.
     */
    public void setSelected(int index) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (i == index) {
                    items.get(i).setSelected(true);
                } else {
                    items.get(i).setSelected(false);
                }
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The key object is the page view itself, so removing it ends the page.
        container.removeView((View) view);
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Rebuild built pages on notifyDataSetChanged so selection is redrawn from the model.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    public interface OnPageClickListener {

        void onClick(BannerAd bannerAd);
    }

}
