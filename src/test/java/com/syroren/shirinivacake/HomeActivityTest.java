package com.syroren.shirinivacake;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.syroren.shirinivacake.Activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends AppTestBase {

    @Test
    public void startListsCategoriesAndFirstCategoryRecipes() {
        HomeActivity home = startHome();
        assertEquals(Arrays.asList("کیک", "شیرینی خشک", "دسر"),
                texts(home.findViewById(R.id.catsRecycler), R.id.txtTitle_cat_row));
        java.util.List<String> recipes = texts(home.findViewById(R.id.contentsRecycler), R.id.txtTitle_content_row);
        assertEquals(10, recipes.size());
        assertEquals("1. کیک اسفنجی", recipes.get(0));
    }
}
