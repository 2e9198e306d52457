/*
 * Holds a nested, serializable snapshot of one course package. A top-level status pair (flag, msg)
 * wraps a DataBean, which carries one AlbumBean, a list of VideosBean entries (each of which can
 * point to its own TeacherBean), a list of TeachersBean entries and a sold_count string. Every
 * type here is a plain mutable bean with no logic: values go in only through setters and come out
 * only through getters, and nothing validates, copies or derives them. No call order is required,
 * but a getter read before its setter returns the Java default, which is null for objects and
 * strings and 0 for int fields. Every class implements Serializable, so an instance can be written
 * as one object graph from the root down.
 */
package com.ixneren.dxkt.modules.coursecenter.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the graph. Java serialization of an instance also writes data and everything reachable
 * from it, so each nested type must stay Serializable; otherwise writeObject throws
 * NotSerializableException when it reaches that field. No serialVersionUID is declared, so the
 * runtime computes one from the class structure. Adding, removing or retyping a field therefore
 * changes it, and bytes written by the earlier shape fail to read back with InvalidClassException.
 */
public class CoursePackageDetailsBean implements Serializable {

    /**
     * Because this is an int, an unset flag reads as 0 and cannot be told apart from an explicit
     * 0; nothing in this class gives any value a meaning.
     */
    private int flag;
    /**
     * Free text stored exactly as given, null until set.
     */
    private String msg;
    /**
     * Single payload object that stays null until setData is called, so callers must check it
     * before walking into album, videos or teachers.
     */
    private DataBean data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this bean's own state.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole payload: the previous DataBean is dropped from this object, not merged
     * with the new one.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static so it can be constructed and serialized without an enclosing
     * CoursePackageDetailsBean instance. A non-static inner class would hold a hidden reference to
     * its outer object and need one to be created.
     */
    public static class DataBean implements Serializable {

        /**
         * One album per package, null until set.
         */
        private AlbumBean album;
        /**
         * The setter keeps the caller's list reference rather than a copy, so adding to that list
         * afterwards changes what getVideos returns. For serialization to succeed, the concrete
         * list object must itself be serializable, as ArrayList is.
         */
        private List<VideosBean>  videos;
        /**
         * A separate type from the per-video TeacherBean. These entries hold only id, name, inro,
         * title, head_id4 and head_img4, while the wider teacher record lives in
         * VideosBean.TeacherBean.
         */
        private List<TeachersBean>   teachers;
        /**
         * Kept as a String, not a number, so it must be parsed before arithmetic. For example,
         * Integer.parseInt("125") gives 125, while a null or non-numeric value makes parseInt
         * throw NumberFormatException.
         */
        private String sold_count;
        /**
         * The accessor names keep the underscore, so JavaBeans introspection reports the property
         * as sold_count. Renaming these accessors renames the property that any name-based binding
         * sees.
         */
        public String getSold_count() {
            return sold_count;
        }

        public void setSold_count(String sold_count) {
            this.sold_count = sold_count;
        }
        public AlbumBean getAlbum() {
            return album;
        }

        public void setAlbum(AlbumBean album) {
            this.album = album;
        }

        /**
         * Returns null until setVideos runs. Both null and an empty list are possible states, so a
         * caller iterating over it has to handle both.
         */
        public List<VideosBean> getVideos() {
            return videos;
        }

        public void setVideos(List<VideosBean> videos) {
            this.videos = videos;
        }

        public List<TeachersBean> getTeachers() {
            return teachers;
        }


        /**
         * Follows the same reference-sharing rule as setVideos: the list passed in is stored as
         * is, not copied.
         */
        public void setTeachers(List<TeachersBean> teachers) {
            this.teachers = teachers;
        }

        /**
         * Flat album record. Nearly every field is a String, including counts, ids, times and
         * flags; only price, isbuy, v_price and t_price are int. Because the String values are
         * never parsed here, any numeric use needs an explicit conversion where it is read.
         */
        public static class AlbumBean implements Serializable {

            /**
             * Identifier kept as text. Compare ids with equals, because == on two String objects
             * compares references and can be false for equal text.
             */
            private String id;
            private String uid;
            private String album_title;
            private String description;
            private String album_description;
            /**
             * big_ids, middle_ids and small_ids are each a single String rather than a collection,
             * and this class does no splitting of them.
             */
            private String big_ids;
            private String album_category;
            /**
             * Flags such as is_del and is_visible are Strings, so an unset flag is null rather
             * than false. Put the constant first, as in CONST.equals(getIs_del()), so that a null
             * field yields false instead of a NullPointerException.
             */
            private String is_del;
            private String is_visible;
            private String album_video;
            /**
             * This count, like the other counts here, is text. Integer.parseInt("7") yields 7, but
             * a null or empty value throws NumberFormatException, so guard before converting.
             */
            private String album_question_count;
            private String album_note_count;
            private String album_comment_count;
            /**
             * The score is also text, so converting it needs the same null and blank guard as the
             * counts.
             */
            private String album_score;
            private String album_collect_count;
            private String album_tag_names;
            private String album_tag_ids;
            /**
             * Time values (ctime, listingtime, uctime, utime) are plain Strings, and this class
             * neither parses them nor enforces any format.
             */
            private String ctime;
            private String middle_ids;
            private String small_ids;
            /**
             * album_intro, video_txt, description and album_description are independent fields:
             * setting one never fills any of the others.
             */
            private String album_intro;
            private String video_txt;
            private String fullcategorypath;
            private String original_recommend;
            private String re_sort;
            private String best_recommend;
            private String be_sort;
            private String listingtime;
            private String uctime;
            private String str_tag;
            private String album_tag;
            private String album_order_count;
            private String is_share;
            private String is_offical;
            private String teaching_ids;
            /**
             * Unlike most fields, price is an int, so an absent value reads as 0 and is
             * indistinguishable from a real price of 0.
             */
            private int price;
            private String utime;
            private String album_url;
            private String is_give_code;
            private String givecode_starttime;
            private String givecode_endtime;
            private String givecode_count;
            private String givecode_batid;
            private String code_using;
            private String img_keywords;
            private String plan_id;
            /**
             * isbuy is an int in both AlbumBean and VideosBean. Unset reads as 0, and this class
             * assigns no meaning to any value.
             */
            private int isbuy;
            private String imgurl;
            /**
             * v_price and t_price are int here but String in VideosBean, so copying between the
             * two needs a conversion. String.valueOf(30) gives "30" in one direction, and
             * Integer.parseInt("30") gives 30 in the other.
             */
            private int v_price;
            private int t_price;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getAlbum_title() {
                return album_title;
            }

            public void setAlbum_title(String album_title) {
                this.album_title = album_title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAlbum_description() {
                return album_description;
            }

            public void setAlbum_description(String album_description) {
                this.album_description = album_description;
            }

            public String getBig_ids() {
                return big_ids;
            }

            public void setBig_ids(String big_ids) {
                this.big_ids = big_ids;
            }

            public String getAlbum_category() {
                return album_category;
            }

            public void setAlbum_category(String album_category) {
                this.album_category = album_category;
            }

            public String getIs_del() {
                return is_del;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public String getIs_visible() {
                return is_visible;
            }

            public void setIs_visible(String is_visible) {
                this.is_visible = is_visible;
            }

            public String getAlbum_video() {
                return album_video;
            }

            public void setAlbum_video(String album_video) {
                this.album_video = album_video;
            }

            public String getAlbum_question_count() {
                return album_question_count;
            }

            public void setAlbum_question_count(String album_question_count) {
                this.album_question_count = album_question_count;
            }

            public String getAlbum_note_count() {
                return album_note_count;
            }

            public void setAlbum_note_count(String album_note_count) {
                this.album_note_count = album_note_count;
            }

            public String getAlbum_comment_count() {
                return album_comment_count;
            }

            public void setAlbum_comment_count(String album_comment_count) {
                this.album_comment_count = album_comment_count;
            }

            public String getAlbum_score() {
                return album_score;
            }

            public void setAlbum_score(String album_score) {
                this.album_score = album_score;
            }

            public String getAlbum_collect_count() {
                return album_collect_count;
            }

            public void setAlbum_collect_count(String album_collect_count) {
                this.album_collect_count = album_collect_count;
            }

            public String getAlbum_tag_names() {
                return album_tag_names;
            }

            public void setAlbum_tag_names(String album_tag_names) {
                this.album_tag_names = album_tag_names;
            }

            public String getAlbum_tag_ids() {
                return album_tag_ids;
            }

            public void setAlbum_tag_ids(String album_tag_ids) {
                this.album_tag_ids = album_tag_ids;
            }

            public String getCtime() {
                return ctime;
            }

            public void setCtime(String ctime) {
                this.ctime = ctime;
            }

            public String getMiddle_ids() {
                return middle_ids;
            }

            public void setMiddle_ids(String middle_ids) {
                this.middle_ids = middle_ids;
            }

            public String getSmall_ids() {
                return small_ids;
            }

            public void setSmall_ids(String small_ids) {
                this.small_ids = small_ids;
            }

            public String getAlbum_intro() {
                return album_intro;
            }

            public void setAlbum_intro(String album_intro) {
                this.album_intro = album_intro;
            }

            public String getVideo_txt() {
                return video_txt;
            }

            public void setVideo_txt(String video_txt) {
                this.video_txt = video_txt;
            }

            public String getFullcategorypath() {
                return fullcategorypath;
            }

            public void setFullcategorypath(String fullcategorypath) {
                this.fullcategorypath = fullcategorypath;
            }

            public String getOriginal_recommend() {
                return original_recommend;
            }

            public void setOriginal_recommend(String original_recommend) {
                this.original_recommend = original_recommend;
            }

            public String getRe_sort() {
                return re_sort;
            }

            public void setRe_sort(String re_sort) {
                this.re_sort = re_sort;
            }

            public String getBest_recommend() {
                return best_recommend;
            }

            public void setBest_recommend(String best_recommend) {
                this.best_recommend = best_recommend;
            }

            public String getBe_sort() {
                return be_sort;
            }

            public void setBe_sort(String be_sort) {
                this.be_sort = be_sort;
            }

            public String getListingtime() {
                return listingtime;
            }

            public void setListingtime(String listingtime) {
                this.listingtime = listingtime;
            }

            public String getUctime() {
                return uctime;
            }

            public void setUctime(String uctime) {
                this.uctime = uctime;
            }

            public String getStr_tag() {
                return str_tag;
            }

            public void setStr_tag(String str_tag) {
                this.str_tag = str_tag;
            }

            public String getAlbum_tag() {
                return album_tag;
            }

            public void setAlbum_tag(String album_tag) {
                this.album_tag = album_tag;
            }

            public String getAlbum_order_count() {
                return album_order_count;
            }

            public void setAlbum_order_count(String album_order_count) {
                this.album_order_count = album_order_count;
            }

            public String getIs_share() {
                return is_share;
            }

            public void setIs_share(String is_share) {
                this.is_share = is_share;
            }

            public String getIs_offical() {
                return is_offical;
            }

            public void setIs_offical(String is_offical) {
                this.is_offical = is_offical;
            }

            public String getTeaching_ids() {
                return teaching_ids;
            }

            public void setTeaching_ids(String teaching_ids) {
                this.teaching_ids = teaching_ids;
            }

            /**
             * Returns the primitive directly, so there is no null case to handle.
             */
            public int getPrice() {
                return price;
            }

            /**
             * Accepts any int, including negative ones; no range check is made.
             */
            public void setPrice(int price) {
                this.price = price;
            }

            public String getUtime() {
                return utime;
            }

            public void setUtime(String utime) {
                this.utime = utime;
            }

            public String getAlbum_url() {
                return album_url;
            }

            public void setAlbum_url(String album_url) {
                this.album_url = album_url;
            }

            /**
             * Stored as text like the other flags, and nothing here ties it to the givecode_*
             * fields that follow.
             */
            public String getIs_give_code() {
                return is_give_code;
            }

            public void setIs_give_code(String is_give_code) {
                this.is_give_code = is_give_code;
            }

            public String getGivecode_starttime() {
                return givecode_starttime;
            }

            /**
             * The start and end values stay separate Strings, and no check enforces that the start
             * comes before the end.
             */
            public void setGivecode_starttime(String givecode_starttime) {
                this.givecode_starttime = givecode_starttime;
            }

            public String getGivecode_endtime() {
                return givecode_endtime;
            }

            public void setGivecode_endtime(String givecode_endtime) {
                this.givecode_endtime = givecode_endtime;
            }

            public String getGivecode_count() {
                return givecode_count;
            }

            /**
             * givecode_count is text even though it holds a count, so parse it before doing
             * arithmetic.
             */
            public void setGivecode_count(String givecode_count) {
                this.givecode_count = givecode_count;
            }

            public String getGivecode_batid() {
                return givecode_batid;
            }

            public void setGivecode_batid(String givecode_batid) {
                this.givecode_batid = givecode_batid;
            }

            public String getCode_using() {
                return code_using;
            }

            public void setCode_using(String code_using) {
                this.code_using = code_using;
            }

            public String getImg_keywords() {
                return img_keywords;
            }

            public void setImg_keywords(String img_keywords) {
                this.img_keywords = img_keywords;
            }

            public String getPlan_id() {
                return plan_id;
            }

            public void setPlan_id(String plan_id) {
                this.plan_id = plan_id;
            }

            public int getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(int isbuy) {
                this.isbuy = isbuy;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getV_price() {
                return v_price;
            }

            public void setV_price(int v_price) {
                this.v_price = v_price;
            }

            public int getT_price() {
                return t_price;
            }

            public void setT_price(int t_price) {
                this.t_price = t_price;
            }
        }

        /**
         * One element of DataBean.videos. It mixes String prices with int isbuy and jieNum fields,
         * and it can embed a full TeacherBean alongside the plain teacher_id string. Nothing here
         * keeps teacher_id equal to teacher.getId(), so the two can disagree.
         */
        public static class VideosBean implements Serializable {

            private String id;
            private String kctype;
            private String video_title;
            private String big_ids;
            private String small_ids;
            private String teacher_id;
            /**
             * t_price and v_price are Strings here, so an absent price is null rather than 0.
             * Integer.parseInt("0") returns 0, but parseInt(null) throws NumberFormatException.
             */
            private String t_price;
            private String v_price;
            private String imgurl;
            private String small_img_url;
            private int isbuy;
            /**
             * Nested object that stays null until set, so getTeacher().getName() throws
             * NullPointerException when no teacher was assigned.
             */
            private TeacherBean teacher;
            /**
             * An int that defaults to 0 when never set.
             */
            private int jieNum;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getKctype() {
                return kctype;
            }

            public void setKctype(String kctype) {
                this.kctype = kctype;
            }

            public String getVideo_title() {
                return video_title;
            }

            public void setVideo_title(String video_title) {
                this.video_title = video_title;
            }

            public String getBig_ids() {
                return big_ids;
            }

            public void setBig_ids(String big_ids) {
                this.big_ids = big_ids;
            }

            public String getSmall_ids() {
                return small_ids;
            }

            public void setSmall_ids(String small_ids) {
                this.small_ids = small_ids;
            }

            public String getTeacher_id() {
                return teacher_id;
            }

            public void setTeacher_id(String teacher_id) {
                this.teacher_id = teacher_id;
            }

            public String getT_price() {
                return t_price;
            }

            public void setT_price(String t_price) {
                this.t_price = t_price;
            }

            public String getV_price() {
                return v_price;
            }

            public void setV_price(String v_price) {
                this.v_price = v_price;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getSmall_img_url() {
                return small_img_url;
            }

            public void setSmall_img_url(String small_img_url) {
                this.small_img_url = small_img_url;
            }

            public int getIsbuy() {
                return isbuy;
            }

            public void setIsbuy(int isbuy) {
                this.isbuy = isbuy;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public int getJieNum() {
                return jieNum;
            }

            public void setJieNum(int jieNum) {
                this.jieNum = jieNum;
            }

            /**
             * Static nested class holding a wider teacher record than TeachersBean. Every field is
             * a String except tags, which is typed Object.
             */
            public static class TeacherBean implements Serializable {

                private String id;
                private String uid;
                private String adminid;
                private String name;
                /**
                 * phone and email are stored and returned exactly as given, with no format check.
                 */
                private String phone;
                private String email;
                private String inro;
                private String head_id;
                private String head_id2;
                private String head_id3;
                private String title;
                private String state;
                private String is_del;
                private String ctime;
                private String category;
                private String video_url;
                private String photos;
                /**
                 * Declared as Object, so any value can be stored in it. Serializing the enclosing
                 * graph succeeds only if the runtime value is Serializable or null, and readers
                 * must check its type with instanceof before casting.
                 */
                private Object tags;
                private String teacher_tag_ids;
                private String teacher_tag_names;
                private String subjects;
                private String utime;
                /**
                 * A String, so sorting on it is lexicographic unless it is parsed first; for
                 * example, "10" sorts before "9" as text.
                 */
                private String order;
                private String wenda;
                private String bg_color;
                /**
                 * head_id4 appears both here and in TeachersBean, where it sits beside head_img4
                 * rather than head_img.
                 */
                private String head_id4;
                private String audition_image;
                private String audition_url;
                private String audition_title;
                /**
                 * clicks is text as well, so it must be parsed before it can be compared as a
                 * number, for the same ordering reason as order.
                 */
                private String clicks;
                private String seo_desc;
                private String seo_keywords;
                private String seo_abstract;
                private String head_img;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getAdminid() {
                    return adminid;
                }

                public void setAdminid(String adminid) {
                    this.adminid = adminid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getEmail() {
                    return email;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public String getInro() {
                    return inro;
                }

                public void setInro(String inro) {
                    this.inro = inro;
                }

                public String getHead_id() {
                    return head_id;
                }

                public void setHead_id(String head_id) {
                    this.head_id = head_id;
                }

                public String getHead_id2() {
                    return head_id2;
                }

                public void setHead_id2(String head_id2) {
                    this.head_id2 = head_id2;
                }

                public String getHead_id3() {
                    return head_id3;
                }

                public void setHead_id3(String head_id3) {
                    this.head_id3 = head_id3;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getState() {
                    return state;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getIs_del() {
                    return is_del;
                }

                public void setIs_del(String is_del) {
                    this.is_del = is_del;
                }

                public String getCtime() {
                    return ctime;
                }

                public void setCtime(String ctime) {
                    this.ctime = ctime;
                }

                public String getCategory() {
                    return category;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public void setVideo_url(String video_url) {
                    this.video_url = video_url;
                }

                public String getPhotos() {
                    return photos;
                }

                public void setPhotos(String photos) {
                    this.photos = photos;
                }

                /**
                 * Returns the raw Object, so casting it to a concrete type throws
                 * ClassCastException if the stored value is of a different type.
                 */
                public Object getTags() {
                    return tags;
                }

                /**
                 * Accepts any object, including one that is not Serializable; that case fails only
                 * later, when the graph is serialized.
                 */
                public void setTags(Object tags) {
                    this.tags = tags;
                }

                public String getTeacher_tag_ids() {
                    return teacher_tag_ids;
                }

                public void setTeacher_tag_ids(String teacher_tag_ids) {
                    this.teacher_tag_ids = teacher_tag_ids;
                }

                public String getTeacher_tag_names() {
                    return teacher_tag_names;
                }

                public void setTeacher_tag_names(String teacher_tag_names) {
                    this.teacher_tag_names = teacher_tag_names;
                }

                public String getSubjects() {
                    return subjects;
                }

                public void setSubjects(String subjects) {
                    this.subjects = subjects;
                }

                public String getUtime() {
                    return utime;
                }

                public void setUtime(String utime) {
                    this.utime = utime;
                }

                public String getOrder() {
                    return order;
                }

                public void setOrder(String order) {
                    this.order = order;
                }

                public String getWenda() {
                    return wenda;
                }

                public void setWenda(String wenda) {
                    this.wenda = wenda;
                }

                public String getBg_color() {
                    return bg_color;
                }

                public void setBg_color(String bg_color) {
                    this.bg_color = bg_color;
                }

                public String getHead_id4() {
                    return head_id4;
                }

                public void setHead_id4(String head_id4) {
                    this.head_id4 = head_id4;
                }

                public String getAudition_image() {
                    return audition_image;
                }

                public void setAudition_image(String audition_image) {
                    this.audition_image = audition_image;
                }

                public String getAudition_url() {
                    return audition_url;
                }

                public void setAudition_url(String audition_url) {
                    this.audition_url = audition_url;
                }

                public String getAudition_title() {
                    return audition_title;
                }

                public void setAudition_title(String audition_title) {
                    this.audition_title = audition_title;
                }

                public String getClicks() {
                    return clicks;
                }

                public void setClicks(String clicks) {
                    this.clicks = clicks;
                }

                public String getSeo_desc() {
                    return seo_desc;
                }

                public void setSeo_desc(String seo_desc) {
                    this.seo_desc = seo_desc;
                }

                public String getSeo_keywords() {
                    return seo_keywords;
                }

                public void setSeo_keywords(String seo_keywords) {
                    this.seo_keywords = seo_keywords;
                }

                public String getSeo_abstract() {
                    return seo_abstract;
                }

                public void setSeo_abstract(String seo_abstract) {
                    this.seo_abstract = seo_abstract;
                }

                public String getHead_img() {
                    return head_img;
                }

                public void setHead_img(String head_img) {
                    this.head_img = head_img;
                }
            }
        }

        /**
         * Element type of DataBean.teachers. It is a slimmer type, separate from
         * VideosBean.TeacherBean, and no conversion exists between the two, so mapping one to the
         * other means copying id, name, inro, title and head_id4 by hand.
         */
        public static class TeachersBean implements Serializable {

            private String id;
            private String name;
            private String inro;
            private String title;
            private String head_id4;
            /**
             * head_img4 has no matching field in TeacherBean, which has head_img and head_id4
             * instead.
             */
            private String head_img4;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getInro() {
                return inro;
            }

            public void setInro(String inro) {
                this.inro = inro;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHead_id4() {
                return head_id4;
            }

            public void setHead_id4(String head_id4) {
                this.head_id4 = head_id4;
            }

            public String getHead_img4() {
                return head_img4;
            }

            /**
             * Like every setter in this file, it stores the value as given, with no trimming and
             * no null check.
             */
            public void setHead_img4(String head_img4) {
                this.head_img4 = head_img4;
            }
        }
    }
}
