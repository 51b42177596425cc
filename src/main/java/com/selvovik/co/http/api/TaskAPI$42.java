package com.selvovik.co.http.api;

import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.task.LocationDetailBean;

import java.util.List;

/**
 * Captures List<LocationDetailBean> so Gson can recover the element type at runtime.
 */
class TaskAPI$42 extends TypeToken<List<LocationDetailBean>> {
}
