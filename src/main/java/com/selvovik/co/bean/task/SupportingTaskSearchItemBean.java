/*
 * Carries the four filter lists of the supporting task list. Each item is an ISelectItem, so a
 * picker can show getText and keep getValue. Branch choices have two levels: a BranchList's
 * main_branch_id matches a MainBranchList uid, so the sub branches can be narrowed to the chosen
 * main branch. Task type and status items also carry an is_default int flag.
 */
package com.selvovik.co.bean.task;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

/**
 * Filter options of the supporting task list. A sub branch belongs to the main branch
 * main_branch_id names.
 */
public class SupportingTaskSearchItemBean {
    private List<MainBranchList> main_branch_list;
    private List<BranchList> branch_list;
    private List<TaskTypeList> task_type_list;
    private List<StatusList> status_list;

    public List<MainBranchList> getMain_branch_list() { return main_branch_list; }

    public List<BranchList> getBranch_list() { return branch_list; }

    public List<TaskTypeList> getTask_type_list() { return task_type_list; }

    public List<StatusList> getStatus_list() { return status_list; }

    public static class MainBranchList implements ISelectItem {
        private String uid;
        private String branch_name;

        public String getUid() { return uid; }

        @Override
        public String getValue() { return uid; }

        @Override
        public String getText(Context context) { return branch_name; }
    }

    public static class BranchList implements ISelectItem {
        private String uid;
        /**
         * Matches getUid of a MainBranchList by string equality; nothing here checks that the
         * parent exists.
         */
        private String main_branch_id;
        private String branch_name;

        public String getUid() { return uid; }

        public String getMain_branch_id() { return main_branch_id; }

        @Override
        public String getValue() { return uid; }

        @Override
        public String getText(Context context) { return branch_name; }
    }

    public static class TaskTypeList implements ISelectItem {
        private String value;
        private String title;
        /**
         * An int that reads 0 when unset. The getter returns it unchanged, so callers decide which
         * value counts as the default.
         */
        private int is_default;

        public int getIs_default() { return is_default; }

        @Override
        public String getValue() { return value; }

        @Override
        public String getText(Context context) { return title; }
    }

    public static class StatusList implements ISelectItem {
        private String value;
        private String title;
        private int is_default;

        public int getIs_default() { return is_default; }

        @Override
        public String getValue() { return value; }

        @Override
        public String getText(Context context) { return title; }
    }
}
