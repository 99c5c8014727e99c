package com.eltavel.mba.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.eltavel.mba.backend.Catalogue.text;

/**
 * Part of the backend stand-in: the question bank: subjects and points, practice sets, answers scored against the keys, records, the error book and favourites, past papers.
 * Points form two levels (parentTypeId "0", then their children). A question names its point (questionTypeId) and
 * its bank (testType: "1" past papers, "2" the school's own); an answer is a row {userId, questionId, isRight}.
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
        Set<String> ids = new HashSet<>();
        ids.add(text(point, "questionTypeId"));
        for (JsonObject child : Catalogue.rows(store, "points", "parentTypeId", text(point, "questionTypeId"))) {
            ids.add(text(child, "questionTypeId"));
        }
        String bank = request.get("questionType");
        Set<String> questions = new HashSet<>();
        for (JsonElement row : store.list("questions")) {
            JsonObject question = row.getAsJsonObject();
            if (ids.contains(text(question, "questionTypeId")) && (bank.isEmpty() || "0".equals(bank) || bank.equals(text(question, "testType")))) {
                questions.add(text(question, "questionId"));
            }
        }
        Set<String> answered = new HashSet<>();
        Set<String> right = new HashSet<>();
        List<JsonObject> answers = request.get("userId").isEmpty() ? Collections.emptyList()
                : Catalogue.rows(store, "answers", "userId", request.get("userId"));
        for (JsonObject answer : answers) {
            String id = text(answer, "questionId");
            if (questions.contains(id)) {
                answered.add(id);
                if ("1".equals(text(answer, "isRight"))) {
                    right.add(id);
                }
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
