/*
 * Serves the question-bank routes from the lists in the store ("subjects", "points", "questions",
 * "papers", "answers", "collections" and "courses"), replying to each request with JSON beans. A
 * submission is scored by item(), which marks each answer "1" right, "2" blank or "3" wrong
 * against its key, or "" when there is no key, and save() appends it as one record to "answers".
 * The practice records, error book, point counts, accuracy rates and most common wrong answer are
 * all rebuilt from those records on every call. Favourites are userId and questionId rows in
 * "collections". register() adds every route, including those set up by registerBooks().
 */
package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.eltavel.mba.backend.Catalogue.text;

/**
 * Part of the backend stand-in: the question bank: practice sets by point, bank and paper, answers scored against
 * the keys and recorded in "answers", favourites in "collections", past papers and the courses recommended after them.
 * <p>
 * A row of "questions": questionId, subjectType (1 math, 2 logic, 3 English, 4 writing), point (a point id) and
 * pointTitle, bank ("1" 历年真题, "2" 博雅汇题库), paper (a historyId of "papers", or ""), questionType ("1" choice,
 * "2" reading, "3" cloze, "4" prompt to write on), questionTitle, sourceTitle, typeTitle; a choice has options
 * [{num, title}], answer and analysis; a passage has subQuestions [{code, stem, options, answer, analysis}] (a cloze
 * marks its blank n with "~n"); video fields as the analysis shows them.
 * <p>
 * A row of "answers" is one submission: recordId, userId, subjectType, typeId, answerType ("1" past paper), paper,
 * answerTime (seconds), createTime, items [{questionId, optionSortCode, answer, result}], result "1" right, "2" blank,
 * "3" wrong, "" not scored (a written answer); deleted "1" once the user deleted it from the practice records.
 * <p>
 * The question tab: subjects, and points in two levels (parentTypeId "0", then their children); a point counts and
 * practises the questions of the chosen bank whose point is it or one of its children, and counts the user's answers to them.
 * They also give the filters of the error book and favourites.
 */
final class QuestionApi {
    private QuestionApi() {
    }

    static void register(BackendServer server) {
        // 题库首页：各科目及其题型（questionType 是题库：0 全部、1 历年真题、2 博雅汇题库），带我的做题进度
        server.route("v2/question/questionHome.htm", (request, store) -> {
            JsonArray subjects = new JsonArray();
            for (JsonElement row : store.list("subjects")) {
                JsonObject subject = row.getAsJsonObject();
                JsonObject data = new JsonObject();
                data.addProperty("subjectId", text(subject, "subjectId"));
                data.addProperty("subjectName", text(subject, "subjectName"));
                data.add("twoLevelTypeList", points(store, text(subject, "subjectId"), request));
                subjects.add(data);
            }
            return Reply.ok(subjects);
        });

        // 一个科目在所选题库下的题型
        server.route("v2/question/getSubjectPoint.htm", (request, store) ->
                Reply.ok(points(store, request.get("subjectId"), request)));

        // 选择题：按考点和题库（0 全部、1 历年真题、2 博雅汇题库）；翻译、写作页按考点取一道题
        server.route("v1/mobile/question/choose_question_list.htm", (request, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject question : select(store, request.get("questionTypeId"), request.get("testType"))) {
                list.add(choice(store, question, request.get("userId")));
            }
            JsonObject data = new JsonObject();
            data.add("questionList", list);
            if (list.size() > 0) {
                // 翻译、写作页（LearnWriteBean）只取第一题
                data.add("question", list.get(0));
            }
            return Reply.ok(data);
        });

        // 阅读、完型：一篇文章及其小题
        server.route("v1/mobile/question/read_question_list.htm",
                (request, store) -> onePassage(store, request, request.get("testQuestionType")));
        server.route("v1/mobile/question/fill_question_list.htm",
                (request, store) -> onePassage(store, request, request.get("testType")));

        // 收藏 1 / 取消收藏 0
        server.route("v1/mobile/question/collectionQuestion.htm", (request, store) -> {
            String userId = request.get("userId");
            String questionId = request.get("questionId");
            if (userId.isEmpty()) {
                return Reply.fail("请先登录");
            }
            if (store.find("questions", "questionId", questionId) == null) {
                return Reply.fail("试题不存在");
            }
            JsonObject row = collection(store, userId, questionId);
            if ("1".equals(request.get("collectType"))) {
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("userId", userId);
                    row.addProperty("questionId", questionId);
                    row.addProperty("createTime", now());
                    store.list("collections").add(row);
                }
            } else if (row != null) {
                store.list("collections").remove(row);
            }
            return Reply.ok(null);
        });

        // 选择题交卷：只带作答了的题 questionId "a,b"、answer "A,B"
        server.route("v1/mobile/question/save_choose_question_answer.htm", (request, store) -> {
            if (request.get("userId").isEmpty()) {
                return Reply.fail("请先登录");
            }
            String[] ids = split(request.get("questionId"));
            String[] answers = split(request.get("answer"));
            List<JsonObject> questions = new ArrayList<>();
            JsonArray items = new JsonArray();
            for (int i = 0; i < ids.length; i++) {
                JsonObject question = store.find("questions", "questionId", ids[i]);
                if (question == null) {
                    return Reply.fail("试题不存在");
                }
                questions.add(question);
                items.add(item(ids[i], "", i < answers.length ? answers[i] : "", text(question, "answer")));
            }
            if (questions.isEmpty()) {
                return Reply.fail("请先作答");
            }
            save(store, request, questions.get(0), items);
            JsonArray list = new JsonArray();
            for (JsonObject question : questions) {
                list.add(choice(store, question, request.get("userId")));
            }
            JsonObject data = new JsonObject();
            data.add("pointList", points(store, items));
            data.add("questionList", list);
            return Reply.ok(data);
        });

        // 阅读、完型交卷：questionId 为文章，optionSortCode "1,3" 与 answer "A,C" 一一对应，没带的小题算未做
        BackendServer.Route passageAnswer = (request, store) -> {
            if (request.get("userId").isEmpty()) {
                return Reply.fail("请先登录");
            }
            JsonObject question = store.find("questions", "questionId", request.get("questionId"));
            if (question == null || !question.has("subQuestions")) {
                return Reply.fail("试题不存在");
            }
            JsonArray items = passageItems(question, request.get("optionSortCode"), request.get("answer"));
            save(store, request, question, items);
            JsonObject data = new JsonObject();
            data.add("pointList", points(store, items));
            return Reply.ok(data);
        };
        server.route("v1/mobile/question/save_read_question_answer.htm", passageAnswer);
        server.route("v1/mobile/question/save_fill_question_answer.htm", passageAnswer);

        // 英语真题交卷：answerInfo 为 [{questionId, questionType, optionSortCode, answerIds}]
        server.route("v2/question/saveEnglishAnswer.htm", (request, store) -> {
            if (request.get("userId").isEmpty()) {
                return Reply.fail("请先登录");
            }
            JsonArray items = new JsonArray();
            JsonObject first = null;
            for (JsonElement element : new JsonParser().parse(request.get("answerInfo")).getAsJsonArray()) {
                JsonObject info = element.getAsJsonObject();
                JsonObject question = store.find("questions", "questionId", text(info, "questionId"));
                if (question == null || !question.has("subQuestions")) {
                    return Reply.fail("试题不存在");
                }
                first = first == null ? question : first;
                items.addAll(passageItems(question, text(info, "optionSortCode"), text(info, "answerIds")));
            }
            if (first == null) {
                return Reply.fail("请先作答");
            }
            save(store, request, first, items);
            JsonObject data = new JsonObject();
            data.add("pointList", points(store, items));
            return Reply.ok(data);
        });

        // 翻译、写作交卷：只记下作答，不判分
        server.route("v1/mobile/question/save_writer_question_answer.htm", (request, store) -> {
            if (request.get("userId").isEmpty()) {
                return Reply.fail("请先登录");
            }
            JsonObject question = store.find("questions", "questionId", request.get("questionId"));
            if (question == null) {
                return Reply.fail("试题不存在");
            }
            JsonArray items = new JsonArray();
            items.add(item(text(question, "questionId"), "", request.get("answer"), null));
            save(store, request, question, items);
            return Reply.ok(null);
        });

        // 历年真题：按科目列出试卷，均分与做过的人次来自作答记录
        server.route("v1/mobile/question/history_true_list.htm", (request, store) -> {
            JsonArray list = new JsonArray();
            for (JsonElement element : store.list("papers")) {
                JsonObject paper = element.getAsJsonObject();
                if (!text(paper, "subjectType").equals(request.get("subjectType"))) {
                    continue;
                }
                int takers = 0;
                int scores = 0;
                for (JsonElement row : store.list("answers")) {
                    JsonObject record = row.getAsJsonObject();
                    if (text(paper, "historyId").equals(text(record, "paper"))) {
                        takers++;
                        scores += count(record, "1") * 100 / Math.max(1, record.getAsJsonArray("items").size());
                    }
                }
                JsonObject bean = Catalogue.images(server, Catalogue.only(paper, "historyId", "historyName", "subjectType", "questionDiff", "fileUrl"), "fileUrl");
                bean.addProperty("scoreAvg", String.valueOf(takers == 0 ? 0 : scores / takers));
                bean.addProperty("testNum", String.valueOf(takers));
                list.add(bean);
            }
            return Reply.ok(list);
        });

        // 一套真题的试题：选择题一题一项，英语一篇文章一项
        server.route("v1/mobile/question/history_true_question_list.htm", (request, store) -> {
            if (store.find("papers", "historyId", request.get("historyId")) == null) {
                return Reply.fail("试卷不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement element : store.list("questions")) {
                JsonObject question = element.getAsJsonObject();
                if (request.get("historyId").equals(text(question, "paper"))) {
                    list.add(question.has("subQuestions")
                            ? collectPassage(store, question, request.get("userId"))
                            : choice(store, question, request.get("userId")));
                }
            }
            return Reply.ok(list);
        });

        // 专项训练：科目下每个考点一组，正确率和做过的题数来自此用户的作答
        server.route("v1/mobile/question/special_question.htm", (request, store) -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> point : pointsOf(store, request.get("subjectType")).entrySet()) {
                int right = 0;
                int done = 0;
                int answered = 0;
                for (JsonObject question : point.getValue()) {
                    boolean seen = false;
                    for (JsonObject item : itemsOf(store, request.get("userId"), text(question, "questionId"))) {
                        right += "1".equals(text(item, "result")) ? 1 : 0;
                        done += "1".equals(text(item, "result")) || "3".equals(text(item, "result")) ? 1 : 0;
                        seen = true;
                    }
                    answered += seen ? 1 : 0;
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("questionTypeId", point.getKey());
                bean.addProperty("typeName", text(point.getValue().get(0), "pointTitle"));
                bean.addProperty("rightPer", (done == 0 ? 0 : right * 100 / done) + "%");
                bean.addProperty("questionNum", String.valueOf(answered));
                bean.addProperty("allQuestionNum", String.valueOf(point.getValue().size()));
                bean.add("threeLevelList", new JsonArray());
                list.add(bean);
            }
            return Reply.ok(list);
        });

        // 押题预测：科目（questionTypeId）下的考点
        server.route("v1/mobile/question/forecast_question.htm", (request, store) -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> point : pointsOf(store, request.get("questionTypeId")).entrySet()) {
                JsonObject bean = new JsonObject();
                bean.addProperty("typeName", text(point.getValue().get(0), "pointTitle"));
                bean.addProperty("questionTypeId", point.getKey());
                list.add(bean);
            }
            return Reply.ok(list);
        });

        // 推荐课程：题目科目（typeId：2 数学、3 逻辑、4 英语、5 写作）的课程，目录里的类别是我的下载的分类
        // （4 数学、3 逻辑、5 英语、6 写作）
        Map<String, String> categories = new HashMap<>();
        categories.put("2", "4");
        categories.put("3", "3");
        categories.put("4", "5");
        categories.put("5", "6");
        server.route("v1/mobile/sys_course/recommendCourse.htm", (request, store) -> {
            JsonArray courses = new JsonArray();
            for (JsonElement element : store.list("courses")) {
                JsonObject course = element.getAsJsonObject();
                if (text(course, "courseCategory").equals(categories.get(request.get("typeId")))) {
                    courses.add(Catalogue.only(course, "courseId", "courseCover", "courseTitle", "signNum", "signType", "coursePrice"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("courseList", courses);
            return Reply.ok(data);
        });

        registerBooks(server);
    }

    /** Practice records, the error book and favourites, all read from the user's answers and collections. */
    private static void registerBooks(BackendServer server) {
        // 做题记录：练习（questionType 0）或真题（1），某科目下新的在前，分页；回复的键是 dataBean
        server.route("v2/question/getQuestionRecord.htm", (request, store) -> {
            boolean paper = "1".equals(request.get("questionType"));
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement row : store.list("answers")) {
                JsonObject record = row.getAsJsonObject();
                if (request.get("userId").equals(text(record, "userId")) && !record.has("deleted")
                        && request.get("subjectType").equals(text(record, "subjectType"))
                        && paper == "1".equals(text(record, "answerType")) && count(record, "") == 0) {
                    records.add(0, record);
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject record : Catalogue.page(records, request.get("page"))) {
                JsonArray items = record.getAsJsonArray("items");
                List<String> names = new ArrayList<>();
                for (JsonElement point : points(store, items)) {
                    names.add(text(point.getAsJsonObject(), "pointName"));
                }
                JsonObject bean = new JsonObject();
                bean.addProperty("id", text(record, "recordId"));
                bean.addProperty("showTitle", paper ? text(store.find("papers", "historyId", text(record, "paper")), "historyName")
                        : String.join("、", names));
                bean.addProperty("showDate", text(record, "createTime"));
                bean.addProperty("showInfo", "答对 " + count(record, "1") + "/" + items.size());
                list.add(bean);
            }
            JsonObject data = new JsonObject();
            data.addProperty("pageCount", String.valueOf((records.size() + Catalogue.PAGE_SIZE - 1) / Catalogue.PAGE_SIZE));
            data.add("list", list);
            JsonObject reply = Reply.ok(null);
            reply.add("dataBean", data);
            return reply;
        });

        // 一条记录的报告：选择题 answerIds "C,A"；英语按文章列出，answerIds、answerResult 是每个小题一项的 JSON 数组
        server.route("v2/question/getQuestionRecordInfo.htm", (request, store) -> {
            JsonObject record = store.find("answers", "recordId", request.get("recordId"));
            if (record == null || !request.get("userId").equals(text(record, "userId"))) {
                return Reply.fail("记录不存在");
            }
            JsonArray answers = new JsonArray();
            JsonArray results = new JsonArray();
            JsonArray questions = new JsonArray();
            List<String> passages = new ArrayList<>();
            for (JsonElement element : record.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject question = store.find("questions", "questionId", text(item, "questionId"));
                answers.add(text(item, "answer"));
                results.add(text(item, "result"));
                if (!question.has("subQuestions")) {
                    JsonObject bean = choice(store, question, request.get("userId"));
                    bean.addProperty("answer", text(item, "answer"));
                    questions.add(bean);
                } else if (!passages.contains(text(question, "questionId"))) {
                    passages.add(text(question, "questionId"));
                    questions.add(collectPassage(store, question, request.get("userId")));
                }
            }
            JsonObject data = new JsonObject();
            int seconds = Integer.parseInt(text(record, "answerTime"));
            data.addProperty("answerTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            if (passages.isEmpty()) {
                List<String> ids = new ArrayList<>();
                answers.forEach(answer -> ids.add(answer.getAsString()));
                data.addProperty("answerIds", String.join(",", ids));
                data.add("pointList", points(store, record.getAsJsonArray("items")));
            } else {
                data.addProperty("answerIds", answers.toString());
                data.addProperty("answerResult", results.toString());
            }
            data.add("questionList", questions);
            return Reply.ok(data);
        });

        // 删除记录 recordIds "12,15"：从记录列表里去掉，作答仍算在错题本和统计里
        server.route("v2/question/delQuestionRecord.htm", (request, store) -> {
            for (String id : split(request.get("recordIds"))) {
                JsonObject record = store.find("answers", "recordId", id);
                if (record != null && request.get("userId").equals(text(record, "userId"))) {
                    record.addProperty("deleted", "1");
                }
            }
            return Reply.ok(null);
        });

        // 错题本、收藏的筛选：科目，各带“全部”打头的一级考点，一级考点各带“全部”打头的二级考点
        server.route("v2/question/getAllPoint.htm", (request, store) -> {
            JsonArray subjects = new JsonArray();
            for (JsonElement row : store.list("subjects")) {
                JsonObject subject = row.getAsJsonObject();
                JsonArray ones = new JsonArray();
                JsonArray all = new JsonArray();
                all.add(point("0", "全部知识点", null, null));
                ones.add(point("0", "全部考点", "twoPoint", all));
                for (JsonObject one : children(store, text(subject, "subjectId"), "0")) {
                    JsonArray twos = new JsonArray();
                    twos.add(point("0", "全部知识点", null, null));
                    for (JsonObject two : children(store, text(subject, "subjectId"), text(one, "questionTypeId"))) {
                        twos.add(point(text(two, "questionTypeId"), text(two, "typeName"), null, null));
                    }
                    ones.add(point(text(one, "questionTypeId"), text(one, "typeName"), "twoPoint", twos));
                }
                subjects.add(point(text(subject, "subjectId"), text(subject, "subjectName"), "onePointList", ones));
            }
            return Reply.ok(subjects);
        });

        // 错题本（questionType 1）、收藏（2）：分页列表，以及拿来再练的全部题
        server.route("v2/question/errorQuestionList.htm", (request, store) -> pageOf(book(store, request, "1"), request));
        server.route("v2/question/collectionQuestionList.htm", (request, store) -> pageOf(book(store, request, "2"), request));
        server.route("v2/question/getMineQuestion.htm", (request, store) -> {
            JsonArray list = new JsonArray();
            book(store, request, request.get("questionType")).forEach(list::add);
            return Reply.ok(list);
        });

        // 旧版：各科错题数、收藏数，某科的错题、收藏（不分考点），英语按题型列出有错题、收藏的考点
        server.route("v1/mobile/question/my_wrong_question_count.htm", (request, store) -> counts(store, request, "1"));
        server.route("v1/mobile/question/myCollectionCount.htm", (request, store) -> counts(store, request, "2"));
        server.route("v1/mobile/question/my_wrong_question_list.htm", (request, store) -> pageOf(book(store, request, "1"), request));
        server.route("v1/mobile/question/myCollectionList.htm", (request, store) -> pageOf(book(store, request, "2"), request));
        server.route("v1/mobile/question/my_wrong_question_count_english.htm", (request, store) -> englishTypes(store, request, "1"));
        server.route("v1/mobile/question/myEnglishCollectionCount.htm", (request, store) -> englishTypes(store, request, "2"));
    }

    /** The error book or favourites in the request's subject and points. */
    private static List<JsonObject> book(Store store, BackendServer.Request request, String book) {
        return book(store, request.get("userId"), book, request.get("subjectType"), request.get("onePoint"), request.get("twoPoint"));
    }

    /** A page of questions as ErrorDetailListBean reads it. */
    private static JsonObject pageOf(List<JsonObject> questions, BackendServer.Request request) {
        JsonArray list = new JsonArray();
        Catalogue.page(questions, request.get("page")).forEach(list::add);
        JsonObject data = new JsonObject();
        data.addProperty("pageCount", String.valueOf((questions.size() + Catalogue.PAGE_SIZE - 1) / Catalogue.PAGE_SIZE));
        data.add("list", list);
        return Reply.ok(data);
    }

    /**
     * The user's error book ("1": the questions whose latest answer, right or wrong, was wrong; for a passage, that of
     * any sub-question) or favourites ("2") in a subject and its points, with the time each entered.
     */
    private static List<JsonObject> book(Store store, String userId, String book, String subject, String one, String two) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list("questions")) {
            JsonObject question = element.getAsJsonObject();
            String id = text(question, "questionId");
            JsonObject collected = collection(store, userId, id);
            String since = "1".equals(book) ? wrongSince(store, userId, id) : collected == null ? null : text(collected, "createTime");
            if (since != null && inPoints(store, question, subject, one, two)) {
                JsonObject bean = question.has("subQuestions") ? collectPassage(store, question, userId) : choice(store, question, userId);
                bean.addProperty("questionTypeName", text(question, "pointTitle"));
                bean.addProperty("sumTime", since);
                found.add(bean);
            }
        }
        return found;
    }

    /** The time of the user's latest wrong answer to the question, when its latest answer (per sub-question) is wrong. */
    private static String wrongSince(Store store, String userId, String questionId) {
        Map<String, String> latest = new HashMap<>();
        String time = null;
        for (JsonElement row : store.list("answers")) {
            JsonObject record = row.getAsJsonObject();
            if (!userId.equals(text(record, "userId"))) {
                continue;
            }
            for (JsonElement element : record.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                String result = text(item, "result");
                if (questionId.equals(text(item, "questionId")) && ("1".equals(result) || "3".equals(result))) {
                    latest.put(text(item, "optionSortCode"), result);
                    time = "3".equals(result) ? text(record, "createTime") : time;
                }
            }
        }
        return latest.containsValue("3") ? time : null;
    }

    /**
     * Whether the question is in the subject and the points chosen ("0" 全部). A point that is not under the choice above
     * it counts as 全部: the screens keep an earlier pick's id when a higher drop-down changes, and show 全部.
     */
    private static boolean inPoints(Store store, JsonObject question, String subject, String one, String two) {
        JsonObject onePoint = store.find("points", "questionTypeId", one);
        JsonObject twoPoint = store.find("points", "questionTypeId", two);
        boolean byOne = onePoint != null && subject.equals(text(onePoint, "subjectId")) && "0".equals(text(onePoint, "parentTypeId"));
        boolean byTwo = byOne && twoPoint != null && one.equals(text(twoPoint, "parentTypeId"));
        String point = text(question, "point");
        JsonObject own = store.find("points", "questionTypeId", point);
        return subject.equals(text(question, "subjectType")) && (byTwo ? point.equals(two)
                : !byOne || point.equals(one) || one.equals(text(own, "parentTypeId")));
    }

    /** The points of a subject under a parent ("0": the first level). */
    private static List<JsonObject> children(Store store, String subjectId, String parent) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list("points")) {
            JsonObject point = element.getAsJsonObject();
            if (subjectId.equals(text(point, "subjectId")) && parent.equals(text(point, "parentTypeId"))) {
                found.add(point);
            }
        }
        return found;
    }

    private static JsonObject point(String id, String name, String listName, JsonArray list) {
        JsonObject bean = new JsonObject();
        bean.addProperty("questionTypeId", id);
        bean.addProperty("typeName", name);
        if (listName != null) {
            bean.add(listName, list == null ? new JsonArray() : list);
        }
        return bean;
    }

    /** Per subject that has any: its name and how many questions the user's error book or favourites hold. */
    private static JsonObject counts(Store store, BackendServer.Request request, String book) {
        JsonArray list = new JsonArray();
        for (JsonElement row : store.list("subjects")) {
            JsonObject subject = row.getAsJsonObject();
            int n = book(store, request.get("userId"), book, text(subject, "subjectId"), "", "").size();
            if (n > 0) {
                JsonObject bean = new JsonObject();
                bean.addProperty("subjectName", text(subject, "subjectName"));
                bean.addProperty("subjectType", text(subject, "subjectId"));
                bean.addProperty("wrongNum", String.valueOf(n));
                list.add(bean);
            }
        }
        return Reply.ok(list);
    }

    /** The English points with questions in the user's error book or favourites, grouped by question type (【阅读理解】…). */
    private static JsonObject englishTypes(Store store, BackendServer.Request request, String book) {
        Map<String, JsonArray> types = new LinkedHashMap<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject question : book(store, request.get("userId"), book, "3", "", "")) {
            JsonArray points = types.computeIfAbsent(text(question, "typeTitle").replaceAll("[【】]", ""), type -> new JsonArray());
            if (!seen.contains(text(question, "questionTypeId"))) {
                seen.add(text(question, "questionTypeId"));
                points.add(point(text(question, "questionTypeId"), text(question, "pointTitle"), null, null));
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonArray> type : types.entrySet()) {
            JsonObject bean = new JsonObject();
            bean.addProperty("typeName", type.getKey());
            bean.add("typeList", type.getValue());
            list.add(bean);
        }
        return Reply.ok(list);
    }

    /** The questions of a point and of its children in a bank ("0" or "" all). */
    static List<JsonObject> select(Store store, String point, String bank) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.list("questions")) {
            JsonObject question = element.getAsJsonObject();
            boolean inPoint = point.equals(text(question, "point"))
                    || point.equals(text(store.find("points", "questionTypeId", text(question, "point")), "parentTypeId"));
            boolean inBank = bank.isEmpty() || "0".equals(bank) || bank.equals(text(question, "bank"));
            if (inPoint && inBank) {
                found.add(question);
            }
        }
        return found;
    }

    private static JsonObject onePassage(Store store, BackendServer.Request request, String bank) {
        for (JsonObject question : select(store, request.get("questionTypeId"), bank)) {
            if (question.has("subQuestions")) {
                JsonObject data = new JsonObject();
                data.add("question", passageQuestion(store, question, request.get("userId")));
                data.add("optionList", subQuestions(store, question));
                return Reply.ok(data);
            }
        }
        return Reply.fail("暂无试题");
    }

    /** A choice question as QuestionListBean reads it. */
    static JsonObject choice(Store store, JsonObject question, String userId) {
        String id = text(question, "questionId");
        JsonObject bean = Catalogue.only(question, "questionId", "questionTitle", "questionImg", "analysisImg", "subjectType",
                "questionType", "sourceTitle", "typeTitle", "pointTitle", "haveVideo", "videoImage", "videoTitle",
                "videoSubTitle", "videoPri", "courseId", "chapterOne", "chapterTwo", "chapterVid");
        bean.addProperty("questionTypeId", text(question, "point"));
        bean.addProperty("questionTypeName", text(question, "pointTitle"));
        bean.addProperty("isCollect", collection(store, userId, id) == null ? "0" : "1");
        bean.addProperty("questionAnswer", text(question, "answer"));
        bean.addProperty("questionAnalysis", text(question, "analysis"));
        bean.addProperty("answer", lastAnswer(store, userId, id, ""));
        bean.addProperty("pointRate", rate(store, id, ""));
        bean.addProperty("pointError", commonWrong(store, id, ""));
        bean.add("questionDetail", new JsonArray());
        bean.add("optionList", options(id, question.getAsJsonArray("options"), null));
        return bean;
    }

    /** The passage itself, as LearnWriteBean / QuestionFillBankBean read their "question". */
    private static JsonObject passageQuestion(Store store, JsonObject question, String userId) {
        String id = text(question, "questionId");
        JsonObject bean = Catalogue.only(question, "questionId", "questionTitle", "questionImg", "subjectType", "questionType");
        bean.addProperty("questionTypeId", text(question, "point"));
        bean.addProperty("isCollect", collection(store, userId, id) == null ? "0" : "1");
        JsonArray answers = new JsonArray();
        JsonArray analyses = new JsonArray();
        JsonArray stems = new JsonArray();
        for (JsonElement element : question.getAsJsonArray("subQuestions")) {
            answers.add(text(element.getAsJsonObject(), "answer"));
            analyses.add(text(element.getAsJsonObject(), "analysis"));
            stems.add(text(element.getAsJsonObject(), "stem"));
        }
        // 答案、解析是 JSON 数组的文本，第 i 项对应第 i 个小题（完型的第 i 个空）
        bean.addProperty("questionAnswer", answers.toString());
        bean.addProperty("questionAnalysis", analyses.toString());
        bean.add("questionDetail", stems);
        return bean;
    }

    /** The sub-questions of a passage (OptionListBeanX / OptionListBeanCollect), each with its options. */
    private static JsonArray subQuestions(Store store, JsonObject question) {
        String id = text(question, "questionId");
        JsonArray subs = question.getAsJsonArray("subQuestions");
        JsonArray list = new JsonArray();
        for (int i = 0; i < subs.size(); i++) {
            JsonObject sub = subs.get(i).getAsJsonObject();
            String code = text(sub, "code");
            JsonObject bean = Catalogue.only(question, "sourceTitle", "typeTitle", "pointTitle", "courseId");
            bean.addProperty("optionSortCode", code);
            bean.addProperty("index", String.valueOf(i + 1));
            bean.addProperty("total", String.valueOf(subs.size()));
            bean.addProperty("haveVideo", "0");
            bean.addProperty("pointRate", rate(store, id, code));
            bean.addProperty("pointError", commonWrong(store, id, code));
            bean.add("optionList", options(id, sub.getAsJsonArray("options"), code));
            list.add(bean);
        }
        return list;
    }

    /** A passage of a past paper as QuestionCollectListBean reads it: the passage's fields and its sub-questions. */
    static JsonObject collectPassage(Store store, JsonObject question, String userId) {
        JsonObject bean = passageQuestion(store, question, userId);
        for (String field : new String[]{"sourceTitle", "typeTitle", "pointTitle"}) {
            bean.addProperty(field, text(question, field));
        }
        bean.add("optionList", subQuestions(store, question));
        return bean;
    }

    /** Options [{num, title}] as the beans' OptionListBean; code is the sub-question they belong to. */
    private static JsonArray options(String questionId, JsonArray options, String code) {
        JsonArray list = new JsonArray();
        for (JsonElement element : options) {
            JsonObject option = element.getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("questionId", questionId);
            bean.addProperty("questionOptionId", questionId + "-" + (code == null ? "" : code + "-") + text(option, "num"));
            bean.addProperty("optionTitle", text(option, "title"));
            bean.addProperty("optionSortCode", code == null ? text(option, "num") : code);
            bean.addProperty("optionNum", text(option, "num"));
            list.add(bean);
        }
        return list;
    }

    /** Scores each sub-question of a passage; codes and answers pair by position, a code not sent is blank. */
    static JsonArray passageItems(JsonObject question, String codes, String answers) {
        String[] codeList = codes.split(",", -1);
        String[] answerList = answers.split(",", -1);
        Map<String, String> given = new HashMap<>();
        for (int i = 0; i < codeList.length; i++) {
            if (!codeList[i].isEmpty()) {
                given.put(codeList[i], i < answerList.length ? answerList[i] : "");
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : question.getAsJsonArray("subQuestions")) {
            JsonObject sub = element.getAsJsonObject();
            String code = text(sub, "code");
            String answer = given.containsKey(code) ? given.get(code) : "";
            items.add(item(text(question, "questionId"), code, answer, text(sub, "answer")));
        }
        return items;
    }

    static JsonObject item(String questionId, String code, String answer, String key) {
        JsonObject item = new JsonObject();
        item.addProperty("questionId", questionId);
        item.addProperty("optionSortCode", code);
        item.addProperty("answer", answer);
        item.addProperty("result", key == null ? "" : answer.isEmpty() ? "2" : answer.equals(key) ? "1" : "3");
        return item;
    }

    /** Records one submission of the user in "answers". */
    private static void save(Store store, BackendServer.Request request, JsonObject first, JsonArray items) {
        JsonObject record = new JsonObject();
        record.addProperty("recordId", store.nextId("answers", "recordId"));
        record.addProperty("userId", request.get("userId"));
        record.addProperty("subjectType", text(first, "subjectType"));
        record.addProperty("typeId", request.get("typeId"));
        record.addProperty("answerType", request.get("answerType"));
        record.addProperty("paper", "1".equals(request.get("answerType")) ? text(first, "paper") : "");
        record.addProperty("answerTime", request.get("answerTime"));
        record.addProperty("createTime", now());
        record.add("items", items);
        store.list("answers").add(record);
    }

    /** One row per point of the answered questions: its name and how many of its answers were right. */
    static JsonArray points(Store store, JsonArray items) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonElement element : items) {
            JsonObject question = store.find("questions", "questionId", text(element.getAsJsonObject(), "questionId"));
            int[] count = counts.computeIfAbsent(text(question, "pointTitle"), name -> new int[2]);
            count[0] += "1".equals(text(element.getAsJsonObject(), "result")) ? 1 : 0;
            count[1]++;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, int[]> point : counts.entrySet()) {
            JsonObject bean = new JsonObject();
            bean.addProperty("pointName", point.getKey());
            bean.addProperty("pointInto", "答对 " + point.getValue()[0] + "/" + point.getValue()[1]);
            list.add(bean);
        }
        return list;
    }

    /** The points of a subject in the order their questions come, each with its questions. */
    private static Map<String, List<JsonObject>> pointsOf(Store store, String subjectType) {
        Map<String, List<JsonObject>> points = new LinkedHashMap<>();
        for (JsonElement element : store.list("questions")) {
            JsonObject question = element.getAsJsonObject();
            if (subjectType.equals(text(question, "subjectType"))) {
                points.computeIfAbsent(text(question, "point"), point -> new ArrayList<>()).add(question);
            }
        }
        return points;
    }

    /** Every recorded answer to a question (all users when userId is null). */
    private static List<JsonObject> itemsOf(Store store, String userId, String questionId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : store.list("answers")) {
            JsonObject record = row.getAsJsonObject();
            if (userId != null && !userId.equals(text(record, "userId"))) {
                continue;
            }
            for (JsonElement element : record.getAsJsonArray("items")) {
                if (questionId.equals(text(element.getAsJsonObject(), "questionId"))) {
                    found.add(element.getAsJsonObject());
                }
            }
        }
        return found;
    }

    private static String lastAnswer(Store store, String userId, String questionId, String code) {
        String answer = "";
        for (JsonObject item : itemsOf(store, userId, questionId)) {
            if (code.equals(text(item, "optionSortCode"))) {
                answer = text(item, "answer");
            }
        }
        return answer;
    }

    /** 全站正确率: right answers among all answers given to the (sub-)question. */
    private static String rate(Store store, String questionId, String code) {
        int right = 0;
        int given = 0;
        for (JsonObject item : itemsOf(store, null, questionId)) {
            if (code.equals(text(item, "optionSortCode")) && !text(item, "answer").isEmpty()) {
                given++;
                right += "1".equals(text(item, "result")) ? 1 : 0;
            }
        }
        return (given == 0 ? 0 : right * 100 / given) + "%";
    }

    /** 易错项: the wrong answer given most often, "" when none. */
    private static String commonWrong(Store store, String questionId, String code) {
        Map<String, Integer> wrong = new HashMap<>();
        String most = "";
        for (JsonObject item : itemsOf(store, null, questionId)) {
            if (code.equals(text(item, "optionSortCode")) && "3".equals(text(item, "result"))) {
                int times = wrong.merge(text(item, "answer"), 1, Integer::sum);
                if (most.isEmpty() || times > wrong.get(most)) {
                    most = text(item, "answer");
                }
            }
        }
        return most;
    }

    private static int count(JsonObject record, String result) {
        int n = 0;
        for (JsonElement element : record.getAsJsonArray("items")) {
            n += result.equals(text(element.getAsJsonObject(), "result")) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject collection(Store store, String userId, String questionId) {
        for (JsonElement element : store.list("collections")) {
            JsonObject row = element.getAsJsonObject();
            if (userId.equals(text(row, "userId")) && questionId.equals(text(row, "questionId"))) {
                return row;
            }
        }
        return null;
    }

    private static String[] split(String list) {
        return list.isEmpty() ? new String[0] : list.split(",");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }


    private static JsonArray points(Store store, String subjectId, BackendServer.Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject point : Catalogue.rows(store, "points", "subjectId", subjectId)) {
            if ("0".equals(text(point, "parentTypeId"))) {
                JsonObject row = point(store, point, request);
                JsonArray children = new JsonArray();
                for (JsonObject child : Catalogue.rows(store, "points", "parentTypeId", text(point, "questionTypeId"))) {
                    children.add(point(store, child, request));
                }
                row.add("threeLevelList", children);
                list.add(row);
            }
        }
        return list;
    }

    /** A point with the questions of the chosen bank under it (its own and its children's) and the user's answers to them. */
    private static JsonObject point(Store store, JsonObject point, BackendServer.Request request) {
        Set<String> questions = new HashSet<>();
        for (JsonObject question : select(store, text(point, "questionTypeId"), request.get("questionType"))) {
            questions.add(text(question, "questionId"));
        }
        // the user's last result on each of these questions
        Map<String, String> last = new HashMap<>();
        List<JsonObject> answers = request.get("userId").isEmpty() ? Collections.emptyList()
                : Catalogue.rows(store, "answers", "userId", request.get("userId"));
        for (JsonObject answer : answers) {
            for (JsonElement item : answer.getAsJsonArray("items")) {
                String id = text(item.getAsJsonObject(), "questionId");
                if (questions.contains(id)) {
                    last.put(id, text(item.getAsJsonObject(), "result"));
                }
            }
        }
        Set<String> answered = last.keySet();
        Set<String> right = new HashSet<>();
        for (Map.Entry<String, String> entry : last.entrySet()) {
            if ("1".equals(entry.getValue())) {
                right.add(entry.getKey());
            }
        }
        JsonObject row = new JsonObject();
        for (String key : new String[]{"questionTypeId", "parentTypeId", "typeName", "questionStyle", "sortCode"}) {
            row.addProperty(key, text(point, key));
        }
        row.addProperty("allQuestionNum", String.valueOf(questions.size()));
        // the app divides by allQuestionNum unless questionNum is empty: a point without questions has no count
        row.addProperty("questionNum", questions.isEmpty() ? "" : String.valueOf(answered.size()));
        row.addProperty("answerQuestionNum", String.valueOf(answered.size()));
        row.addProperty("trueNum", String.valueOf(right.size()));
        row.addProperty("rightPer", (answered.isEmpty() ? 0 : right.size() * 100 / answered.size()) + "%");
        return row;
    }
}
