/*
 * Holds one food record: numeric id, category, name, image name suffix, ingredients and
 * preparation text, each with a getter and a setter. Food reads the id, image, name, ingredients
 * and process from it to build FoodDetail's extras. The adapters turn the image string into a
 * drawable name.
 */
package com.dorridor.xwardn;

import androidx.appcompat.app.AppCompatActivity;

public class Food_Items extends AppCompatActivity {

    private String mImageDrawable,mFoodName,ingredient,process;
    private String category;
    private int mID;


    /**
     * The parameter order (id, category, name, image, ingredients, process) differs from the field
     * order, and swapping two string arguments still compiles but fills the wrong fields.
     */
    public Food_Items(int id,String mCategory,String foodName , String imageDrawable, String ingredient, String process) {
        this.mImageDrawable = imageDrawable;
        this.category = mCategory;
        this.mFoodName = foodName;
        this.mID = id;
        this.ingredient = ingredient;
        this.process = process;
    }
    public String getmFoodName() {
        return mFoodName;
    }

    public void setmFoodName(String mFoodName) {
        this.mFoodName = mFoodName;
    }

    public String getmImageDrawable(){
        return mImageDrawable;
    }

    public void setmImageDrawable(String mImageDrawable) {
        this.mImageDrawable = mImageDrawable;
    }
    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public int getmID() {
        return mID;
    }

    public void setmID(int mID) {
        this.mID = mID;
    }

    public String getmCategory() {
        return category;
    }

    public void setmCategory(String mCategory) {
        this.category = mCategory;
    }
}
