/*
 * Collects the pictures picked for a card edit form as LocalMedia lists. Each list starts empty,
 * so callers can add to it without null checks.
 */
package cn.daltenex.pos.bean2;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UserCardForm {
  
  public List<LocalMedia> userHead = new ArrayList<>();// - 头像
  public List<LocalMedia> wxImage = new ArrayList<>();
  public List<LocalMedia> display = new ArrayList<>();
  public List<LocalMedia> medias = new ArrayList<>();
  
}
