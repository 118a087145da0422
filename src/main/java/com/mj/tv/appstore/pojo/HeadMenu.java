package com.mj.tv.appstore.pojo;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * One page of a home's head menu: its name, its module kind and its configs.
 */
public class HeadMenu {
    private String name;
    private String kind;
    private ArrayList<ConfigVO> configs;

    public String getName() {
        return name;
    }

    public String getKind() {
        return kind;
    }

    public ArrayList<ConfigVO> getConfigs() {
        return configs;
    }

    /**
     * The pages of the config bundled for a key of OttConstants, in assets/KEY.json.
     */
    public static ArrayList<HeadMenu> load(Context context, String key) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(key + ".json"), "UTF-8")) {
            return new Gson().fromJson(reader, new TypeToken<ArrayList<HeadMenu>>() {
            }.getType());
        } catch (IOException e) {
            throw new IllegalStateException("no bundled config " + key, e);
        }
    }
}
