/*
 * Lays out a screen with an image strip across the top fifth, a label, and four buttons, each
 * placed by fractions of the given width and height. The scale rate is set first, then every view
 * in the map is scaled, and only after that are explicit bounds set, so these bounds are the final
 * ones. Each name must be a key in the map, because get returns null for a missing key and the
 * next call then throws.
 */
package akay.yazilim.worldmap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_info{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
    // Left is 0.7 of width and the right edge is 1.01, so the button runs past the right edge: at
    // width 1000 it gets left 700 and width 310, ending at 1010.
    views.get("button1").vw.setLeft((int)(0.7d  *width));
    views.get("button1").vw.setWidth((int)((1.01d  *width) - (0.7d  * width)));
    // Each size is right minus left computed in doubles and then truncated by the int cast: at
    // height 333 the top is 296 (from 296.37) and the height is 24 (321.345 - 296.37 = 24.975).
    views.get("button1").vw.setTop((int)(0.89d  *height));
    views.get("button1").vw.setHeight((int)((0.965d  *height) - (0.89d  * height)));
    views.get("button2").vw.setLeft((int)(0.05d  *width));
    views.get("button2").vw.setWidth((int)((0.35d  *width) - (0.05d  * width)));
    views.get("button2").vw.setTop((int)(0.89d  *height));
    views.get("button2").vw.setHeight((int)((0.965d  *height) - (0.89d  * height)));
    views.get("label1").vw.setLeft((int)(0.01d  *width));
    views.get("label1").vw.setWidth((int)((0.99d  *width) - (0.01d  * width)));
    views.get("label1").vw.setTop((int)(0.21d  *height));
    views.get("label1").vw.setHeight((int)((0.635d  *height) - (0.21d  * height)));
    views.get("imageview1").vw.setLeft((int)(0.0d  *width));
    views.get("imageview1").vw.setWidth((int)((1.0d  *width) - (0.0d  * width)));
    views.get("imageview1").vw.setTop((int)(0.0d  *height));
    views.get("imageview1").vw.setHeight((int)((0.2d  *height) - (0.0d  * height)));
    views.get("button4").vw.setLeft((int)(0.02d  *width));
    views.get("button4").vw.setWidth((int)((0.4d  *width) - (0.02d  * width)));
    views.get("button4").vw.setTop((int)(0.815d  *height));
    views.get("button4").vw.setHeight((int)((0.88d  *height) - (0.815d  * height)));
    views.get("button5").vw.setLeft((int)(0.1d  *width));
    views.get("button5").vw.setWidth((int)((0.9d  *width) - (0.1d  * width)));
    views.get("button5").vw.setTop((int)(0.64d  *height));
    views.get("button5").vw.setHeight((int)((0.72d  *height) - (0.64d  * height)));

}
}
