/*
 * Shows intro pages in a ViewPager, one WebView per page, each loading the URL at its position in
 * the list. Pages are made on demand and removed on destroy. Each page's root view is also its key
 * object.
 */
package net.dalnevex.client.android.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import net.dalnevex.client.android.R;

public class IntroScreensPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> items;

    public IntroScreensPagerAdapter(Context context, ArrayList<String> items) {
        this.mContext = context;
        this.items = items;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        String pageUrl = items.get(position);

        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(R.layout.item_intro_screen_pager_adapter, collection, false);
        WebView wv = (WebView) layout.findViewById(R.id.webview);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl(pageUrl);

        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, which is also the key object it returned.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return items != null ? items.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works because each key object is the page view itself.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page has an empty title.
        return "";
    }

}
