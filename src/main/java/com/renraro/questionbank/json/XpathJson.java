/*
 * Gives one shared object whose methods each turn a JSON string into one bean type or list of
 * beans by passing it to JsonUtils with the default date pattern. The object holds no state
 * besides the singleton reference, so calls do not depend on order. Null or empty input returns
 * null instead of throwing, while malformed JSON throws JsonSyntaxException. Both declared
 * exceptions are unchecked Gson types, so callers are not forced to catch them.
 */
package com.renraro.questionbank.json;

import com.ixneren.dxkt.modules.mycourse.domain.CourseBuiedUtils01;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.renraro.cuplmba.utils.CourseCommentData;
import com.renraro.cuplmba.utils.CourseDetailData;
import com.renraro.cuplmba.utils.ExerciseData;
import com.renraro.cuplmba.utils.LearnTogetherData;
import com.renraro.cuplmba.utils.NoteObtainData;
import com.renraro.cuplmba.utils.SyncData;
import com.renraro.version.bean.Advertisement;
import com.renraro.version.bean.CourseAlbumBean;
import com.renraro.version.bean.InterviewBean;
import com.renraro.version.bean.User;

import java.util.ArrayList;

public class XpathJson {

    private static XpathJson mXpathJsonInstance = null;

    private XpathJson() {}

    /**
     * Creating the object lazily under the class lock means concurrent first calls still get one
     * instance.
     */
    public synchronized static XpathJson getInstance() {
        if (mXpathJsonInstance == null) {
            mXpathJsonInstance = new XpathJson();
        }

        return mXpathJsonInstance;
    }

    public User getUserInfo(String json) throws JsonParseException,JsonSyntaxException {
        return JsonUtils.fromJson(json, User.class);
    }

    public ArrayList<Advertisement> getAdvertisement(String json)  throws JsonParseException,JsonSyntaxException{
        // The anonymous TypeToken subclass records ArrayList<Advertisement> at runtime, so
        // elements are built as Advertisement and not as generic maps.
        return JsonUtils.fromJson(json, new TypeToken<ArrayList<Advertisement>>(){});
    }

    public ArrayList<InterviewBean> getInterviewBean(String json)  throws JsonParseException,JsonSyntaxException{
        return JsonUtils.fromJson(json, new TypeToken<ArrayList<InterviewBean>>(){});
    }

    public ArrayList<CourseBuiedUtils01> getCourseBuiedUtils01(String json)  throws JsonParseException,JsonSyntaxException{
        return JsonUtils.fromJson(json, new TypeToken<ArrayList<CourseBuiedUtils01>>(){});
    }

    public CourseDetailData getCourseDetail(String json)  throws JsonParseException,JsonSyntaxException{
        // Single objects use the Class overload, because a plain class needs no TypeToken.
        return JsonUtils.fromJson(json, CourseDetailData.class);
    }

    public SyncData getSyncData(String json)  throws JsonParseException,JsonSyntaxException{
        return JsonUtils.fromJson(json, SyncData.class);
    }

    public ExerciseData getExerciseData(String json)  throws JsonParseException,JsonSyntaxException{
        return JsonUtils.fromJson(json, ExerciseData.class);
    }

    public NoteObtainData getNoteObtainData(String json)  throws JsonParseException,JsonSyntaxException{
        return JsonUtils.fromJson(json, NoteObtainData.class);
    }

    public LearnTogetherData getLearnTogetherData(String json)  throws JsonParseException,JsonSyntaxException{
        return JsonUtils.fromJson(json, LearnTogetherData.class);
    }

    public CourseCommentData getCourseCommentData(String json)  throws JsonParseException,JsonSyntaxException{
        return JsonUtils.fromJson(json, CourseCommentData.class);
    }

    public ArrayList<CourseAlbumBean> getCourseAlbumBean(String json)  throws JsonParseException,JsonSyntaxException{
        // JSON that is an object rather than an array throws JsonSyntaxException here, because the
        // target type is a list.
        return JsonUtils.fromJson(json, new TypeToken<ArrayList<CourseAlbumBean>>(){});
    }
}
