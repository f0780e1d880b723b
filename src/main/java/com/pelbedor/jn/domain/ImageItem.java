package com.pelbedor.jn.domain;

/**
 * 一张照片的信息
 */
public class ImageItem {
  public String imageId;  //照片ID
  public String imagePath;   //照片路径
  public boolean isSelected = false;   //是否选中
}
