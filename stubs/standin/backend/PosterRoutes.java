/*
 * Stand-in for the goods poster endpoints (/v4/maxApp/poster/api; part of the one backend
 * stand-in, see BackendServer): the poster templates, seeded since the app has no way to make them
 * (each names the H5 editor that opens it, on this machine's stand-in host), and the seller's saved
 * posters, which the app lists and deletes. The editor page saves a poster as the app implies: its
 * draft button asks the app's bridge (saveDraft) to upload the page's picture and thumbnail, then
 * posts their addresses here (saveUserPoster). The editor's text and price edits pass the
 * platform's text check (sensitiveWordDetection) unless they hold one of its refused words, seeded
 * as the platform's operators set them.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PosterRoutes implements BackendServer.Routes {

    /** The seller's posters (id to poster), as the H5 editor saved them. */
    final Map<Integer, Map<String, Object>> userPosters = new LinkedHashMap<>();
    final List<Map<String, Object>> templates = new ArrayList<>();

    private static final String BASE = "/v4/maxApp/poster/api/";
    /** Words the platform's text check refuses on a poster (seeded: the operators' list). */
    private static final List<String> SENSITIVE_WORDS = List.of("最好", "第一", "国家级", "假货");

    public PosterRoutes() {
        String[] titles = {"New arrivals", "Flash sale", "Best sellers"};
        for (int i = 0; i < titles.length; i++) {
            String code = "tpl" + (i + 1);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("id", i + 1);
            t.put("title", titles[i]);
            t.put("thumbnailImage", "/img/poster-" + code + ".png");
            t.put("templateCode", code);
            t.put("targetKey", "agmax://marketing/poster/edit?posterUrl="
                    + java.net.URLEncoder.encode("https://h5.example/live/shop/poster-tool/edit?templateCode=" + code,
                    java.nio.charset.StandardCharsets.UTF_8));
            templates.add(t);
        }
    }

    @Override
    public void install(BackendServer server) {
        server.on(BASE + "getPosterTemplateList", r -> BackendServer.ok(BackendServer.page(r, templates)));
        server.on(BASE + "getUserPosterList", r -> {
            synchronized (this) {
                return BackendServer.ok(BackendServer.page(r, new ArrayList<>(userPosters.values())));
            }
        });
        // the editor page's draft: the picture and thumbnail the app uploaded for it (saveDraft's answer)
        server.on(BASE + "saveUserPoster", r -> {
            synchronized (this) {
                String code = r.param("templateCode");
                if (r.param("posterImage") == null || r.param("posterImage").isEmpty()) {
                    return BackendServer.error(400, "no poster image");
                }
                int id = userPosters.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
                Map<String, Object> poster = new LinkedHashMap<>();
                poster.put("id", id);
                poster.put("title", title(code));
                poster.put("templateCode", code);
                poster.put("posterImage", r.param("posterImage"));
                poster.put("thumbnailImage", r.param("thumbnailImage"));
                poster.put("targetKey", "agmax://marketing/poster/edit?posterUrl="
                        + java.net.URLEncoder.encode("https://h5.example/live/shop/poster-tool/edit?templateCode=" + code + "&posterId=" + id,
                        java.nio.charset.StandardCharsets.UTF_8));
                userPosters.put(id, poster);
                return BackendServer.ok(id);
            }
        });
        server.on(BASE + "deleteUserPoster", r -> {
            synchronized (this) {
                String id = r.param("id");
                return BackendServer.ok(id != null && id.matches("\\d+") && userPosters.remove(Integer.parseInt(id)) != null);
            }
        });
        // the editor's text and price edits: true (the text passes) unless it holds a refused word
        server.on("/v4/guangApp/common/api/sensitiveWordDetection", r -> {
            String content = r.param("content") == null ? "" : r.param("content");
            return BackendServer.ok(SENSITIVE_WORDS.stream().noneMatch(content::contains));
        });
        // the H5 editor a template opens: it asks the app's bridge for the goods to show
        // (posterGoods, the seller picks one), draws them, and its save button asks the app to save
        // the page as an image (savePoster)
        server.on("/live/shop/poster-tool/edit", r -> editorPage(r.param("templateCode")));
    }

    private String title(String templateCode) {
        String title = "Poster";
        for (Map<String, Object> t : templates) {
            if (t.get("templateCode").equals(templateCode)) {
                title = (String) t.get("title");
            }
        }
        return title;
    }

    private String editorPage(String templateCode) {
        String title = title(templateCode);
        return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body>"
                + "<div style=\"width:375px;height:640px\"><h1>" + title + "</h1><div id=\"goods\"></div></div>"
                + "<p id=\"saved\"></p>"
                + "<button onclick=\"savePoster()\">Save poster</button>"
                + "<button onclick=\"saveDraft()\">Save to my posters</button><script>"
                + "function onGoods(error,res){var html='';res.data.forEach(function(g){html+='<img src=\"'+g.image+'\">'"
                + "+'<p>'+g.title+'</p><p>'+g.price+'</p>';});document.getElementById('goods').innerHTML=html;}"
                + "function onSaved(error,res){document.getElementById('saved').innerText=error?'Not saved':'Saved';}"
                + "function savePoster(){window.YZJsBridge.call('{\"name\":\"doAction\",\"params\":{\"action\":\"savePoster\","
                + "\"pageHeight\":640},\"callback\":\"onSaved\"}');}"
                // the draft: the app uploads the page's picture and thumbnail, the page keeps them here
                + "function onDraft(error,res){if(error){return;}var x=new XMLHttpRequest();"
                + "x.open('POST','/v4/maxApp/poster/api/saveUserPoster');"
                + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                + "x.onload=function(){document.getElementById('saved').innerText='Saved to my posters';};"
                + "x.send('templateCode=" + templateCode + "&posterImage='+encodeURIComponent(res.posterPath)"
                + "+'&thumbnailImage='+encodeURIComponent(res.thumbnailPath));}"
                + "function saveDraft(){window.YZJsBridge.call(JSON.stringify({name:'doAction',"
                + "params:{action:'saveDraft',pageHeight:640,needAlbum:0},callback:'onDraft'}));}"
                + "window.YZJsBridge.call('{\"name\":\"doAction\",\"params\":{\"action\":\"posterGoods\",\"type\":\"single\","
                + "\"isFlutter\":\"0\"},\"callback\":\"onGoods\"}');</script></body></html>";
    }
}
