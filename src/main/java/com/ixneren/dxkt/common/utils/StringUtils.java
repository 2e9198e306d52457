/*
 * Prepares question text for a WebView page rendered by editor.md: HandleLatex escapes formula
 * backslashes, getCSSQuote opens the page with the asset stylesheets and getJSQuote closes it with
 * the scripts that turn markdown into HTML. A caller places its content between the two, closing
 * head and opening body itself since neither string does. The class also extracts regex groups and
 * img src values from text.
 */
package com.ixneren.dxkt.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 题目内容(markdown + $$LaTeX$$)在 WebView 中的显示
 */
public class StringUtils {

    /**
     * Lazy and DOTALL, so each $$ pairs with the next one even across lines; an unpaired trailing
     * $$ is left unchanged.
     */
    private static final Pattern LATEX = Pattern.compile("\\$\\$(.*?)\\$\\$", Pattern.DOTALL);
    /**
     * Only quoted src values are captured, and only the first src in each tag.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?src\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE);

    /**
     * markdown 会吃掉反斜杠, 把 $$...$$ 中的反斜杠写成两个, 交给页面中的 KaTeX 显示
     */
    public static String HandleLatex(String content) {
        if (content == null) {
            return "";
        }
        Matcher matcher = LATEX.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            // For example $$\frac{a}{b}$$ becomes $$\\frac{a}{b}$$.
            String latex = matcher.group(1).replace("\\", "\\\\");
            // quoteReplacement keeps the $ and \ in the new text from being read as group
            // references and escapes.
            matcher.appendReplacement(sb, Matcher.quoteReplacement("$$" + latex + "$$"));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    /**
     * 页面开头到 head 中的样式(不含 &lt;/head&gt;)
     */
    public static String getCSSQuote() {
        return "<!DOCTYPE html><html><head>"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<link rel=\"stylesheet\" href=\"file:///android_asset/editor_md/css/style.css\" />"
                + "<link rel=\"stylesheet\" href=\"file:///android_asset/editor_md/css/editormd.preview.min.css\" />"
                + "<link rel=\"stylesheet\" href=\"file:///android_asset/editor_md/css/katex.min.css\" />";
    }

    /**
     * 页面结尾的脚本: 把 #editormd-view 和各个 append-test* 中的 textarea 由 markdown 转成 HTML(支持 $$公式$$)
     */
    public static String getJSQuote() {
        return "<script src=\"file:///android_asset/jquery-1.9.1.min.js\"></script>"
                + "<script src=\"file:///android_asset/editor_md/lib/marked.min.js\"></script>"
                + "<script src=\"file:///android_asset/editor_md/lib/prettify.min.js\"></script>"
                + "<script src=\"file:///android_asset/editor_md/lib/katex.min.js\"></script>"
                + "<script src=\"file:///android_asset/editor_md/editormd.min.js\"></script>"
                + "<script type=\"text/javascript\">$(function() {"
                + "var opts = {htmlDecode: \"style,script,iframe|on*\", tex: true};"
                + "if ($(\"#editormd-view\").length) { editormd.markdownToHTML(\"editormd-view\", opts); }"
                + "$(\"div[id^='append-test']\").each(function() { editormd.markdownToHTML(this.id, opts); });"
                + "});</script></body></html>";
    }

    /**
     * 正则 patternString 在 subject 中每次匹配的第一组
     */
    public static List<String> getlatex(String subject, String patternString) {
        List<String> list = new ArrayList<String>();
        // The pattern is compiled on every call and needs at least one group, or group(1) throws.
        Matcher matcher = Pattern.compile(patternString).matcher(subject);
        while (matcher.find()) {
            list.add(matcher.group(1));
        }
        return list;
    }

    /**
     * HTML 中所有 img 的 src
     */
    public static ArrayList<String> getImgSrc(String html) {
        ArrayList<String> list = new ArrayList<String>();
        if (html == null) {
            return list;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            list.add(matcher.group(1));
        }
        return list;
    }
}
