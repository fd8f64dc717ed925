/*
 * Holds one shared image's data as strings: URL, uploader name, views, average rating, id and
 * rating count, all set in the constructor and read through getters. Image_Item_Adapter shows the
 * URL, name, views and rating, and the rating must parse as a float there.
 */
package com.dorridor.xwardn;

import androidx.appcompat.app.AppCompatActivity;

public class Image_items extends AppCompatActivity{
    private String imageURL_t;
    private String userName_t;
    private String views_t;
    private String rates_t;
    private String imageID_t;
    private String rateNo_t;

    public Image_items(String imagePath, String userName, String views, String rates,String imageID ,String rateNo) {
        this.imageURL_t = imagePath;
        this.userName_t = userName;
        this.views_t =views;
        this.rates_t = rates;
        this.imageID_t = imageID;
        this.rateNo_t = rateNo;
    }

    public String getImageURL(){
        return imageURL_t;
    }
    public String getUserName(){ return userName_t; }
    public String getRates(){ return rates_t; }
    public String getViews(){ return views_t; }
    public String getImageID(){ return imageID_t; }
    public String getRateNo(){ return rateNo_t; }


}
