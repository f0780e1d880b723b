package com.pelbedor.jn.utils;

import com.pelbedor.jn.domain.ImageItem;

import java.util.List;

/**
 * 媒体库帮助类，读取手机中所有媒体库到集合中，方便使用
 */
public class ImageBucket  {
  /**
   * Nothing in this class keeps count in step with the size of imageList.
   */
  public int count = 0;  //选择媒体文件的个数
  public String bucketName;   //媒体文件夹名称
  public List<ImageItem> imageList;   //保存所有图片文件信息     一个文件夹 对应  多个照片信息
}
