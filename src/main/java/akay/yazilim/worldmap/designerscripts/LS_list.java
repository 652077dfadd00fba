/*
 * Lays out an image strip across the top fifth and a list below it, using fractions of width and
 * height, after all views are scaled at rate 0.3.
 */
package akay.yazilim.worldmap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_list{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
    views.get("imageview1").vw.setLeft((int)(0.0d  *width));
    views.get("imageview1").vw.setWidth((int)((1.0d  *width) - (0.0d  * width)));
    views.get("imageview1").vw.setTop((int)(0.0d  *height));
    views.get("imageview1").vw.setHeight((int)((0.2d  *height) - (0.0d  * height)));
    views.get("listview1").vw.setLeft((int)(0.02d  *width));
    views.get("listview1").vw.setWidth((int)((0.98d  *width) - (0.02d  * width)));
    // The list starts at 0.2 of height, where the image ends, so the two abut: at height 1000 the
    // image spans 0 to 200 and the list 200 to 900.
    views.get("listview1").vw.setTop((int)(0.2d  *height));
    views.get("listview1").vw.setHeight((int)((0.9d  *height) - (0.2d  * height)));

}
}
