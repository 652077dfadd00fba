/*
 * Lays out one web view across the full width, from 0.05 to 0.9 of height, after all views are
 * scaled at rate 0.3; at height 1000 it gets top 50 and height 850.
 */
package akay.yazilim.worldmap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_webzoom{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
    views.get("webview1").vw.setLeft((int)(0.0d  *width));
    views.get("webview1").vw.setWidth((int)((1.0d  *width) - (0.0d  * width)));
    views.get("webview1").vw.setTop((int)(0.05d  *height));
    views.get("webview1").vw.setHeight((int)((0.9d  *height) - (0.05d  * height)));

}
}
