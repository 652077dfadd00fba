/*
 * Lays out the main screen: an image strip across the top fifth, five stacked buttons, a centred
 * image, and two buttons along the bottom, each placed by fractions of width and height. Views are
 * first scaled at rate 0.3 and then given explicit bounds, which are therefore the final ones.
 * Every name looked up must be in the map, because get returns null for a missing key and the
 * following setter call then throws.
 */
package akay.yazilim.worldmap.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
    // Left is negative, 0.02 of width beyond the left edge, and the width is measured from that
    // point: at width 1000 the button gets left -20 and width 370, ending at 350.
    views.get("button1").vw.setLeft((int)(0d  - 0.02d  * width));
    views.get("button1").vw.setWidth((int)((0.35d  *width) - (0d  - 0.02d  * width)));
    views.get("button1").vw.setTop((int)(0.87d  *height));
    views.get("button1").vw.setHeight((int)((0.95d  *height) - (0.87d  * height)));
    views.get("button2").vw.setLeft((int)(0.65d  *width));
    // Mirrors button1 on the right: at width 1000 it spans 650 to 1020, passing the right edge by
    // 20.
    views.get("button2").vw.setWidth((int)((1.02d  *width) - (0.65d  * width)));
    views.get("button2").vw.setTop((int)(0.87d  *height));
    views.get("button2").vw.setHeight((int)((0.95d  *height) - (0.87d  * height)));
    views.get("imageview1").vw.setLeft((int)(0.0d  *width));
    views.get("imageview1").vw.setWidth((int)((1.0d  *width) - (0.0d  * width)));
    views.get("imageview1").vw.setTop((int)(0.0d  *height));
    views.get("imageview1").vw.setHeight((int)((0.2d  *height) - (0.0d  * height)));
    views.get("imageview2").vw.setLeft((int)(0.26d  *width));
    views.get("imageview2").vw.setWidth((int)((0.74d  *width) - (0.26d  * width)));
    views.get("imageview2").vw.setTop((int)(0.625d  *height));
    views.get("imageview2").vw.setHeight((int)((0.88d  *height) - (0.625d  * height)));
    views.get("button3").vw.setLeft((int)(0.05d  *width));
    views.get("button3").vw.setWidth((int)((0.95d  *width) - (0.05d  * width)));
    // The stacked buttons step down by 0.11 of height, each 0.09 tall with a 0.02 gap, so their
    // tops are 0.28, 0.39, 0.5, 0.61 and 0.72.
    views.get("button3").vw.setTop((int)(0.28d  *height));
    views.get("button3").vw.setHeight((int)((0.37d  *height) - (0.28d  * height)));
    views.get("button4").vw.setLeft((int)(0.05d  *width));
    views.get("button4").vw.setWidth((int)((0.95d  *width) - (0.05d  * width)));
    views.get("button4").vw.setTop((int)(0.39d  *height));
    views.get("button4").vw.setHeight((int)((0.48d  *height) - (0.39d  * height)));
    views.get("button5").vw.setLeft((int)(0.15d  *width));
    views.get("button5").vw.setWidth((int)((0.85d  *width) - (0.15d  * width)));
    views.get("button5").vw.setTop((int)(0.5d  *height));
    views.get("button5").vw.setHeight((int)((0.59d  *height) - (0.5d  * height)));
    views.get("button6").vw.setLeft((int)(0.05d  *width));
    views.get("button6").vw.setWidth((int)((0.95d  *width) - (0.05d  * width)));
    views.get("button6").vw.setTop((int)(0.61d  *height));
    views.get("button6").vw.setHeight((int)((0.7d  *height) - (0.61d  * height)));
    views.get("button7").vw.setLeft((int)(0.05d  *width));
    views.get("button7").vw.setWidth((int)((0.95d  *width) - (0.05d  * width)));
    views.get("button7").vw.setTop((int)(0.72d  *height));
    views.get("button7").vw.setHeight((int)((0.81d  *height) - (0.72d  * height)));

}
}
