/*
 * Exposes an ImageView as a uni-app component whose src property names an APNG file in the app's
 * bundled assets. setSrc prefixes the path with the app's www directory, wraps the asset in an
 * APNGDrawable and has Glide load it into the host view. initComponentHostView creates that host
 * view, sized to fill its parent and stretched with FIT_XY.
 */
package com.qualeren.imageapng;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.feature.uniapp.ui.component.UniComponentProp;

public class ImageApngComponent extends UniComponent<ImageView> {
    public ImageApngComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    protected ImageView initComponentHostView(Context context) {
        Log.i("这是//////","");
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setBackgroundResource(android.R.color.holo_blue_bright);
        return iv;
    }

    @UniComponentProp(name = "src")
    public void setSrc(String value) {
        Log.i("apng:",String.valueOf(value));
        // A null or empty src leaves the current image unchanged.
        if(value==null|| value.length()==0) return;
        // resolve the path against the app's bundled web assets
        if (value.indexOf("/") == 0) {
            // A leading slash keeps a single separator: "/img/a.png" becomes
            // "apps/__UNI__APP_ID/www/img/a.png", the same result as "img/a.png" on the other
            // branch.
            value = "apps/__UNI__APP_ID/www" + value;
        }else{
            value = "apps/__UNI__APP_ID/www/"+ value;
        }
        AssetStreamLoader apngLoader = new AssetStreamLoader(mUniSDKInstance.getContext(), value);
        APNGDrawable apngDrawable = new APNGDrawable(apngLoader);
        Glide.with(mUniSDKInstance.getContext())
                .load(apngDrawable)
                .into(getHostView());
    }

}
