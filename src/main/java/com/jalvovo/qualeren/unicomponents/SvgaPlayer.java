/*
 * Wraps an SVGA animation view as a uni-app component. The host view is created first, then the
 * "src" prop or the JS method setSrc downloads and decodes an animation from a URL and plays it
 * once decoding finishes. The decoded animation is kept so loadAnimation can rebuild the drawable
 * later with replacement images. The "loopsCount" prop, startAnimation and activity resume all act
 * on the same view.
 */
package com.jalvovo.qualeren.unicomponents;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jalvovo.qualeren.beans.PngReplaceBean;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.feature.uniapp.ui.component.UniComponentProp;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class SvgaPlayer extends UniComponent<View> {

    private static final String TAG=SvgaPlayer.class.getName();
    /**
     * Assigned in initComponentHostView. setPlayCount uses it without a null check, so it relies
     * on that method having run first.
     */
    SVGAImageView animationView;
    /**
     * Holds the last successfully decoded animation and stays null until a decode completes.
     * loadAnimation does nothing while it is null.
     */
    private SVGAVideoEntity mVideoItem;
    /**
     * initAnimation creates a new parser on every call, while setSrc only creates one if none
     * exists yet.
     */
    SVGAParser parser;

    public SvgaPlayer(UniSDKInstance instance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    /***
     *原生组件重写方法，初始化原生控件
     * @param context
     * @return
     */
    @Override
    protected View initComponentHostView(Context context) {
        animationView = new SVGAImageView(context);
        return animationView;
    }

    /***
     * 通过 @UniComponentProp 解析节点上配置的 src 属性，从该地址加载 svga 动画并开始播放
     * */
    @UniComponentProp(name = "src")
    public void initAnimation(String src) {
        // A null or empty src returns early, leaving the current animation untouched.
        if (src == null || "".equals(src)) {
            return;
        }

        try {
            parser = new SVGAParser(mUniSDKInstance.getContext());
            // Decoding runs asynchronously. On success the callback stores the entity before
            // playing it. onError is empty, so a failed load keeps the previous animation and
            // mVideoItem.
            parser.decodeFromURL(new URL(src), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    mVideoItem=videoItem;
                    animationView.setVideoItem(videoItem);
                    animationView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        } catch (MalformedURLException e) {
            // A malformed URL is only printed, and no callback runs.
            e.printStackTrace();
        }
    }

    @UniComponentProp(name = "loopsCount")
    public void setPlayCount(int playCount) {
        animationView.setLoops(playCount);
    }

    // 该注解为uniapp封装方法
    @UniJSMethod
    public void setSrc(String src) {
        if (src == null || "".equals(src)) {
            return;
        }

        try {
            // Reuses a parser already made by initAnimation or by an earlier call.
            if(parser==null){
                parser = new SVGAParser(mUniSDKInstance.getContext());
            }

            parser.decodeFromURL(new URL(src), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    mVideoItem=videoItem;
                    animationView.setVideoItem(videoItem);
                    animationView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @UniJSMethod
    public void loadAnimation(JSONArray list) {
        if(list==null||mVideoItem==null||animationView==null){
            return;
        }

        // Converts the array back to JSON text so each element maps to a PngReplaceBean.
        List<PngReplaceBean> pngReplaceList = JSON.parseArray(list.toString(), PngReplaceBean.class);
        if(pngReplaceList==null){
            return;
        }

        SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
        for (int i=0;i<pngReplaceList.size();i++){
            PngReplaceBean bean = pngReplaceList.get(i);
            // For example, a bean with key "avatar" supplies the image drawn in the slot named
            // "avatar".
            dynamicEntity.setDynamicImage(bean.getImg(), bean.getKey());
        }

        // Replaces the drawable that setVideoItem installed, so the replacements apply to the
        // stored animation.
        SVGADrawable drawable = new SVGADrawable(mVideoItem, dynamicEntity);
        animationView.setImageDrawable(drawable);
        animationView.startAnimation();
    }

    @UniJSMethod
    public void startAnimation() {
        if(animationView!=null){
            animationView.startAnimation();
        }
    }

    @Override
    public void onActivityResume() {
        Log.d(TAG, "onActivityResume: ");
        super.onActivityResume();
        // Restarts playback on resume whenever the view exists.
        if(animationView!=null){
            animationView.startAnimation();
        }
    }
}
