package com.selvovik.co.http.api;

import com.google.gson.reflect.TypeToken;
import com.selvovik.co.bean.Branch;

import java.util.List;

// 将Json数组解析成相应的映射对象列表
class TaskAPI$41 extends TypeToken<List<Branch>> {
}
