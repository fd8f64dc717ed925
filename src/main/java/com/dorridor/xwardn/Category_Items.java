/*
 * Holds one category entry, a drawable resource id and a label string, both readable and
 * replaceable through getters and setters; CategoryAdapter shows both, and Category sends the
 * label on.
 */
package com.dorridor.xwardn;

import androidx.appcompat.app.AppCompatActivity;

public class Category_Items extends AppCompatActivity{

    private int mImageDrawable;
    private String category;

    public Category_Items(int mImageDrawable, String category) {
        this.mImageDrawable = mImageDrawable;
        this.category = category;
    }

    public int getmImageDrawable(){
        return mImageDrawable;
    }

    public void setmImageDrawable(int mImageDrawable) {
        this.mImageDrawable = mImageDrawable;
    }

    public String getmCategory() {
        return category;
    }

    public void setmCategory(String mCategory) {
        this.category = mCategory;
    }
}
