package cn.daltenex.pos.bean;

/**
 * Description: 收藏视频
 */
public class FavVideo extends VideoListType1 {

    // 添加时间
    public String add_time;
}
