/*
 * Pairs an asset's information with its survey definition and derives two outputs from them.
 * getSurveyTag joins three JSON objects into one tag per question name: question names in the
 * current language, question types, and the asset's stored answers. changeToVerAllAssetsFile
 * copies asset_info into a new VerAllAssetsFile and attaches a survey block built by
 * changeToSurveyInfoBean. It therefore needs both asset_info and asset_survey_data to be set
 * first.
 */
package com.selvovik.co.bean;

import android.text.TextUtils;

import com.selvovik.co.common.GlobalModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class AssetsDetailBean implements Serializable {
    private AssetInformationBean asset_info;
    private AssetSurveyDataBean asset_survey_data;

    public AssetInformationBean getAsset_info() {
        return asset_info;
    }

    public void setAsset_info(AssetInformationBean asset_info) {
        this.asset_info = asset_info;
    }

    public AssetSurveyDataBean getAsset_survey_data() {
        return asset_survey_data;
    }

    public void setAsset_survey_data(AssetSurveyDataBean asset_survey_data) {
        this.asset_survey_data = asset_survey_data;
    }

    // builds one tag per survey question name, paired with its answer and type
    public List<SingleSurveyTagBean> getSurveyTag() {
        List<SingleSurveyTagBean> surveyTagBeanList = new ArrayList<>();
        String surveyType = "";
        String surveyname = "";
        if (asset_survey_data != null) {
            surveyType = "" + asset_survey_data.getSurvey_json_type();
            // The name JSON is chosen by GlobalModel.LANGMODEL: "kh" selects survey_json_kh, and
            // any other value, null included, selects survey_json.
            if ("kh".equals(GlobalModel.LANGMODEL)) {
                surveyname = "" + asset_survey_data.getSurvey_json_kh();
            } else {
                surveyname = "" + asset_survey_data.getSurvey_json();
            }
        }
        // asset_info is read outside the try block, so it must be non-null before this method is
        // called. A null research_text becomes "null" and gives an empty answers object.
        String surveyValue = "" + asset_info.getResearch_text();
        // Any parse error in the answers, types or names text is caught and printed. The method
        // then returns the list built so far, which is empty when parsing fails before the loop.
        try {
            JSONObject jsonObject;
            JSONObject typeObject;
            JSONObject nameObject;
            if (surveyValue.equals("") || surveyValue.equals("null")) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(surveyValue);
            }
            // A null survey type or name becomes the text "null" and is treated as empty.
            if (surveyType.equals("") || surveyType.equals("null")) {
                typeObject = new JSONObject();
            } else {
                typeObject = new JSONObject(surveyType);
            }
            if (surveyname.equals("") || surveyname.equals("null")) {
                nameObject = new JSONObject();
            } else {
                nameObject = new JSONObject(surveyname);
            }
            Iterator iterator = nameObject.keys();
            while (iterator.hasNext()) {
                String tag = "" + iterator.next();
                String tagResult = "";
                if (jsonObject.has(tag)) {
                    // Answers, types and names are read as text, whatever JSON type they hold.
                    tagResult = "" + jsonObject.get(tag);
                }
                String tagType = "";
                if (typeObject.has(tag)) {
                    tagType = "" + typeObject.get(tag);
                }
                String tagTags = "" + nameObject.get(tag);
                SingleSurveyTagBean singleSurveyTagBean = new SingleSurveyTagBean(tag, tagResult, tagType, tagTags);
                surveyTagBeanList.add(singleSurveyTagBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return surveyTagBeanList;
    }

    /**
     * Unlike AssetInformationBean.changeToVerAllAssetsFile, TextUtils.isEmpty treats only null and
     * "" as missing. Numeric text "null" therefore throws NumberFormatException here, and text
     * fields are passed as they are, null included. Example: uid "42" gives 42, and uid null gives
     * 0.
     */
    public VerAllAssetsFile changeToVerAllAssetsFile() {
        VerAllAssetsFile asset = new VerAllAssetsFile();
        asset.setUid(Long.parseLong(TextUtils.isEmpty(this.getAsset_info().getUid()) ? "0" : this.getAsset_info().getUid()));
        asset.setCert_id(Long.parseLong(TextUtils.isEmpty(this.getAsset_info().getCert_id()) ? "0" : this.getAsset_info().getCert_id()));
        asset.setMember_id(Long.parseLong(TextUtils.isEmpty(this.getAsset_info().getMember_id()) ? "0" : this.getAsset_info().getMember_id()));
        asset.setAsset_name(this.getAsset_info().getAsset_name());
        asset.setAsset_type(Integer.parseInt(TextUtils.isEmpty(this.getAsset_info().getAsset_type()) ? "0" : this.getAsset_info().getAsset_type()));
        asset.setAsset_sn(this.getAsset_info().getAsset_sn());
        asset.setAsset_cert_type(this.getAsset_info().getAsset_cert_type());
        asset.setValuation(Double.parseDouble(TextUtils.isEmpty(this.getAsset_info().getValuation()) ? "0" : this.getAsset_info().getValuation()));
        asset.setValuate_time(this.getAsset_info().getValuate_time());
        asset.setValuate_user_id(this.getAsset_info().getValuate_user_id());
        asset.setValuate_user_name(this.getAsset_info().getValuate_user_name());
        asset.setMortgage_state(Integer.parseInt(TextUtils.isEmpty(this.getAsset_info().getMortgage_state()) ? "0" : this.getAsset_info().getMortgage_state()));
        asset.setMortgage_time(this.getAsset_info().getMortgage_time());
        asset.setAsset_state(Integer.parseInt(TextUtils.isEmpty(this.getAsset_info().getAsset_state()) ? "0" : this.getAsset_info().getAsset_state()));
        asset.setRemark(this.getAsset_info().getRemark());
        asset.setCreate_time(this.getAsset_info().getCreate_time());
        asset.setUpdate_time(this.getAsset_info().getUpdate_time());
        asset.setCredit(this.getAsset_info().getCredit());
        asset.setMonthly_rent(this.getAsset_info().getMonthly_rent());
        // The research image list is passed as the same list object, not a copy, so later changes
        // to it show in both objects; a null list stays null.
        asset.setImage_list(this.getAsset_info().getResearch_image_list());
        asset.setOfficer_evaluation(TextUtils.isEmpty(this.getAsset_info().getOfficer_evaluation()) ? "0" : this.getAsset_info().getOfficer_evaluation());
        asset.setOfficer_rent(Double.parseDouble(TextUtils.isEmpty(this.getAsset_info().getOfficer_rent()) ? "0" : this.getAsset_info().getOfficer_rent()));
        asset.setAsset_type_name(this.getAsset_info().getAsset_type_name());
        // changeToSurveyInfoBean throws NullPointerException when asset_survey_data is null, which
        // aborts the whole conversion.
        asset.setSurvey_info(this.changeToSurveyInfoBean());
        asset.setResearch_text(this.getAsset_info().getResearch_text());
        return asset;
    }

    /**
     * Copies each survey field unchanged into a new SurveyInfoBean. The declared
     * NullPointerException is unchecked and arises when asset_survey_data is null.
     */
    public VerAllAssetsFile.SurveyInfoBean changeToSurveyInfoBean() throws NullPointerException{
        VerAllAssetsFile.SurveyInfoBean bean = new VerAllAssetsFile.SurveyInfoBean();
        bean.setUid(this.getAsset_survey_data().getUid());
        bean.setAsset_type(this.getAsset_survey_data().getAsset_type());
        bean.setSurvey_json(this.getAsset_survey_data().getSurvey_json());
        bean.setSurvey_json_kh(this.getAsset_survey_data().getSurvey_json_kh());
        bean.setSurvey_json_type(this.getAsset_survey_data().getSurvey_json_type());
        bean.setSurvey_json_select(this.getAsset_survey_data().getSurvey_json_select());
        return bean;
    }
}
