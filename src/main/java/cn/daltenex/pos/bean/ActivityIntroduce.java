/*
 * Activity description strings plus a list of scene photos as ActPic entries; no logic.
 */
package cn.daltenex.pos.bean;

import java.util.List;

public class ActivityIntroduce {

    public String scale_id;
    public String activity_scale;
    public String content;
    public String region_name;
    public String type_name;
    public String title;
    public List<ActPic> scene_photos;



}
