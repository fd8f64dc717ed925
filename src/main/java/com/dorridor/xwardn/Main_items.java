/*
 * Holds one home-grid tile's image name, set once in the constructor and returned by getImageURL.
 */
package com.dorridor.xwardn;

import androidx.appcompat.app.AppCompatActivity;

class Main_items extends AppCompatActivity {
    private String imageURL_t;

    public Main_items(String imageURL_t){
        this.imageURL_t = imageURL_t;
    }


    public String getImageURL(){
        return imageURL_t;
    }

}
