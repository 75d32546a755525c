/*
 * Pages through a list of URLs in a ViewPager, each page holding a WebView that loads one URL.
 * instantiateItem inflates the page, adds it to the container and returns the layout as its key,
 * which isViewFromObject compares by identity and destroyItem removes.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import one.socializer.android.R;

public class WebPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> urls;

    public WebPagerAdapter(Context context, ArrayList<String> urls)
    {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public @NonNull Object instantiateItem(@NonNull ViewGroup collection, int position)
    {
        // urls must be non-null here. With a null list getCount returns 0, so no page is
        // requested.
        String addressUrl = urls.get(position);

        // attachToRoot is false because the layout is added explicitly below.
        ViewGroup layout = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.view_pager_web_item,collection,false);

        WebView webView = layout.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // File URLs may be loaded, but a page loaded from a file URL cannot read other files or
        // content from other origins.
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.loadUrl(addressUrl);
        collection.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        if (urls != null)
            return urls.size();
        else
            return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public CharSequence getPageTitle(int position)
    {
        // Every page gets an empty title.
        return "";
    }
}
