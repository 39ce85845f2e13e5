// Stand-in for the app's backend server (the endpoints of unnamed.WallpaperApi): a small HTTP server
// that serves them from the data set in stubs/server/data.json, with solid-colour placeholder images
// and placeholder media files under its own URL. Calls are POSTs with a JSON body of strings; answers
// are {code, msg, data}, code "200" on success. A tourist is registered by login/doRegisterTourist
// and identified on later calls by the `token` header.
package standin

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import javax.imageio.ImageIO

class Cls(val id: Int = 0, val name: String = "")

class Item(
    val id: Int = 0,
    val classId: Int = 0,
    val name: String = "",
    var collectNum: Int = 0,
    val picNum: Int = 0,
    val content: String = "",
    val nickname: String = "",
    val desc: String = "",
    val singer: String = "",
    val duration: Int = 0,
    val playCount: Int = 0
)

class DataSet(
    val classes: Map<String, List<Cls>> = emptyMap(),
    val items: Map<String, List<Item>> = emptyMap(),
    val carousel: List<Int> = emptyList()
)

class User(val id: Int, var token: String?, val deviceId: String?, var nickname: String, var headimgurl: String, var descr: String = "")

private class Fail(val code: String, msg: String) : Exception(msg)

class StandInServer private constructor(private val http: HttpServer, private val data: DataSet) {
    val url get() = "http://127.0.0.1:${http.address.port}/"
    private val users = mutableListOf<User>()
    private val feedback = mutableListOf<Map<String, Any?>>()
    private val reports = mutableListOf<Map<String, String>>()
    private val gson = Gson()
    private val kindOf = data.items.flatMap { (kind, list) -> list.map { it.id to kind } }.toMap()
    private val byId = data.items.values.flatten().associateBy { it.id }
    // user id -> favourites as (collect type, item id), oldest first; types: 1 video, 2 wallpaper, 3 group, 4 avatar, 5 meme
    private val favourites = HashMap<Int, LinkedHashSet<Pair<Int, Int>>>()

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path.trim('/')
            if (path.startsWith("media/")) {
                val bytes = media(path.removePrefix("media/"))
                ex.sendResponseHeaders(if (bytes == null) 404 else 200, bytes?.size?.toLong() ?: -1)
                bytes?.let { ex.responseBody.write(it) }
                return
            }
            val base = "http://${ex.requestHeaders.getFirst("Host") ?: url.removePrefix("http://").trim('/')}/"
            val answer = try {
                val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                val params: Map<String, String> = try {
                    gson.fromJson(body, object : TypeToken<Map<String, String>>() {}.type) ?: emptyMap()
                } catch (e: RuntimeException) {
                    throw Fail("400", "参数格式错误")
                }
                val user = ex.requestHeaders.getFirst("token")?.let { t -> users.firstOrNull { it.token == t } }
                mapOf("code" to "200", "msg" to "成功", "data" to route(path, params, user, base))
            } catch (e: Fail) {
                mapOf("code" to e.code, "msg" to e.message)
            } catch (e: Exception) {
                mapOf("code" to "500", "msg" to "服务器错误: $e")
            }
            val bytes = gson.toJson(answer).toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.write(bytes)
        } finally {
            ex.close()
        }
    }

    private fun route(path: String, p: Map<String, String>, user: User?, base: String): Any? {
        val v2 = path.startsWith("v2/")
        val kind = when (path.substringBefore('/')) {
            "video" -> "video"
            "emots" -> "meme"
            "avatar" -> "avatar"
            "groups" -> "group"
            "copywriting" -> "copy"
            "momentsImage" -> "moments"
            "ring" -> "ring"
            else -> "wallpaper"
        }
        return when (path) {
            "login/doRegisterTourist" -> register(p, base)
            "login/doBindWechat" -> login(user).apply {
                if (p["code"].isNullOrBlank()) throw Fail("400", "微信授权失败")
                nickname = "微信用户$id"
            }
            "wallpaper/getClassList", "video/getClassList", "emots/getClassList", "avatar/getClassList",
            "groups/getGroupClassList", "copywriting/getCopywritingClassList" -> records(classes(kind, base))
            "ring/getRingCategory" -> login(user).let { records(classes(kind, base)) }
            "v2/wallpaperClass/getAllByParentId" -> records(parents[p["classId"]]?.let { classes(it, base) }.orEmpty())
            "wallpaper/getList", "video/getList", "emots/getList", "avatar/getList", "groups/getGroupList",
            "groups/getGroupListV2", "copywriting/getCopywritingList", "momentsImage/getMomentsImageList" ->
                page(items(kind).filter { inClass(it, p) }, p, base)
            "ring/getRingList" -> login(user).let { page(items(kind).filter { inClass(it, p) }, p, base) }
            "v2/wallpaper/getListByClassId" -> page(byId.values.filter { it.classId.toString() == p["classId"] }, p, base)
            "wallpaper/getNewList", "video/getNewList" -> page(items(kind).sortedByDescending { it.id }, p, base)
            "ranking/wallpaper/getRankingList" -> page(hottest("wallpaper"), p, base)
            "find/wallpaper/hotEmotsList" -> page(hottest("meme"), p, base)
            "find/wallpaper/hotAvatarList" -> page(hottest("avatar"), p, base)
            "v2/wallpaper/getRandList", "find/wallpaper/guessYouLikeWallpaper" ->
                records(items("wallpaper").shuffled().take(size(p, 12)).map { view(it, base) })
            "v2/groups/getRandAllChildPic" -> records(items("group").shuffled().take(size(p, 6)).map { view(it, base) })
            "groups/getGroupPicList" -> page(groupPics(p["classId"] ?: p["groupId"], base), p, base)
            "center/getCarousel" -> records(data.carousel.mapNotNull { byId[it] }
                .map { mapOf("groupId" to it.id, "name" to it.name, "url" to "${base}media/${it.id}.png") })
            "search/search" -> {
                val key = p["keyword"]?.trim().orEmpty()
                if (key.isEmpty()) throw Fail("400", "请输入搜索关键词")
                val kinds = p["type"]?.let { listOfNotNull(searchKinds[it]) } ?: searchKinds.values
                page(kinds.flatMap { items(it) }.filter { key in it.name }, p, base)
            }
            "collect/collect", "v2/collect/collect" -> {
                val (type, item) = target(p, v2)
                val mine = favourites.getOrPut(login(user).id) { LinkedHashSet() }
                val on = !mine.remove(type to item.id) && mine.add(type to item.id)
                item.collectNum += if (on) 1 else -1
                mapOf("isCollect" to on)
            }
            "collect/isCollect", "v2/collect/isCollect" -> {
                val (type, item) = target(p, v2)
                mapOf("isCollect" to (favourites[login(user).id]?.contains(type to item.id) == true))
            }
            "collect/getWallpaperList", "collect/getVideoList", "collect/getGroupList", "collect/getAvatarList",
            "v2/collect/getWallpaperList", "v2/collect/getVideoList", "v2/collect/getGroupList", "v2/collect/getAvatarList" -> {
                val asked = p["collectType"]?.toIntOrNull()
                val type = asked?.let { canon(it, v2) } ?: listOf("", "Video", "Wallpaper", "Group", "Avatar")
                    .indexOfFirst { it.isNotEmpty() && path.endsWith("get${it}List") }
                val mine = favourites[login(user).id].orEmpty().filter { it.first == type }.reversed()
                page(mine.map { byId.getValue(it.second) }, p, base) { it + ("type" to (asked ?: type)) }
            }
            "center/centerInfo" -> mapOf("collectNum" to favourites[login(user).id].orEmpty().size)
            "center/updateInfo" -> login(user).apply {
                if (listOf("nickname", "descr", "headimgurl").none { !p[it].isNullOrBlank() }) throw Fail("400", "没有要修改的资料")
                p["nickname"]?.takeIf { it.isNotBlank() }?.let { nickname = it }
                p["descr"]?.takeIf { it.isNotBlank() }?.let { descr = it }
                p["headimgurl"]?.takeIf { it.isNotBlank() }?.let { headimgurl = it }
            }
            "center/logout" -> login(user).apply { token = null }
            "feedback/submit" -> {
                if (p["content"].isNullOrBlank()) throw Fail("400", "请填写反馈内容")
                feedback.add(p + ("userId" to user?.id))
                mapOf("id" to feedback.size)
            }
            "reportIp/report" -> reports.add(p).let { emptyMap<String, Any>() }
            else -> throw Fail("404", "接口不存在: $path")
        }
    }

    private fun login(user: User?) = user ?: throw Fail("401", "请先登录")

    private fun register(p: Map<String, String>, base: String): User {
        val device = p["deviceId"]?.takeIf { it.isNotBlank() }
        val user = users.firstOrNull { device != null && it.deviceId == device }
            ?: User(users.size + 1, null, device, "游客${users.size + 1}", "${base}media/${9000 + users.size + 1}.png").also { users.add(it) }
        if (user.token == null) user.token = UUID.randomUUID().toString().replace("-", "")
        return user
    }

    /** The collect type and the item a favourite call names; v2 calls swap types 3 and 4. */
    private fun target(p: Map<String, String>, v2: Boolean): Pair<Int, Item> {
        val type = p["collectType"]?.toIntOrNull()?.takeIf { it in 1..5 } ?: throw Fail("400", "收藏类型错误")
        val item = p["collectId"]?.toIntOrNull()?.let { byId[it] } ?: throw Fail("400", "收藏的内容不存在")
        return canon(type, v2) to item
    }

    private fun canon(type: Int, v2: Boolean) = if (v2 && (type == 3 || type == 4)) 7 - type else type

    private fun items(kind: String) = data.items[kind].orEmpty()

    private fun hottest(kind: String) = items(kind).sortedByDescending { it.collectNum }

    private fun inClass(item: Item, p: Map<String, String>) = p["classId"].isNullOrEmpty() || item.classId.toString() == p["classId"]

    private fun classes(kind: String, base: String) = data.classes[kind].orEmpty()
        .map { mapOf("id" to it.id, "name" to it.name, "url" to "${base}media/${it.id}.png") }

    private fun groupPics(group: String?, base: String): List<Map<String, Any>> {
        val g = group?.toIntOrNull()?.let { byId[it] }?.takeIf { kindOf[it.id] == "group" } ?: return emptyList()
        return (1..g.picNum).map { n -> mapOf("id" to g.id * 10 + n, "groupId" to g.id, "name" to g.name, "url" to "${base}media/${g.id * 10 + n}.png") }
    }

    private fun size(p: Map<String, String>, default: Int) = (p["pageSize"]?.toIntOrNull() ?: default).coerceIn(1, 100)

    private fun records(list: List<Any>) = mapOf("records" to list, "total" to list.size)

    /** Page pageNo (from 1) of pageSize items; items are shown by [view] unless they are already maps. */
    private fun page(all: List<Any>, p: Map<String, String>, base: String, extra: (Map<String, Any>) -> Map<String, Any> = { it }): Map<String, Any> {
        val n = size(p, 10)
        val from = (((p["pageNo"]?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1).toLong() * n).coerceAtMost(all.size.toLong()).toInt()
        @Suppress("UNCHECKED_CAST")
        val list = all.subList(from, minOf(all.size, from + n)).map { extra(if (it is Item) view(it, base) else it as Map<String, Any>) }
        return mapOf("records" to list, "total" to all.size)
    }

    /** One item as the app's models read it: every list's field names for the same thing. */
    private fun view(it: Item, base: String): Map<String, Any> {
        val kind = kindOf.getValue(it.id)
        val img = "${base}media/${it.id}.png"
        return when (kind) {
            "copy" -> mapOf("id" to it.id, "classId" to it.classId, "content" to it.content)
            "moments" -> mapOf("id" to it.id, "nickname" to it.nickname, "desc" to it.desc,
                "backgroundImage" to img, "headImage" to "${base}media/${it.id * 10}.png")
            "ring" -> mapOf("id" to it.id, "classId" to it.classId, "musicName" to it.name, "singer" to it.singer,
                "duration" to it.duration, "playCount" to it.playCount, "iconUrl" to img, "url" to "${base}media/${it.id}.aac")
            else -> {
                val video = if (kind == "video") "${base}media/${it.id}.mp4" else ""
                val pics = (1..it.picNum).map { n -> "${base}media/${it.id * 10 + n}.png" }
                mapOf("id" to it.id, "type" to types.indexOf(kind), "classId" to it.classId, "wallpaperClassId" to it.classId,
                    "videoClassId" to it.classId, "name" to it.name, "url" to img, "coverUrl" to img, "videoCoverImageUrl" to img,
                    "videoUrl" to video, "urls" to video.ifEmpty { img }, "collectNum" to it.collectNum, "picNum" to it.picNum,
                    "picList" to pics, "urlList" to pics.ifEmpty { listOf(img) },
                    "groupImage" to pics.map { u -> mapOf("id" to "${it.id}", "name" to it.name, "url" to u) })
            }
        }
    }

    /** A solid PNG in a colour told by the id, or a media file header (MP4/M4A 'ftyp' box, no tracks). */
    private fun media(name: String): ByteArray? {
        val id = name.substringBefore('.').toIntOrNull() ?: return null
        return when (name.substringAfter('.')) {
            "png" -> {
                val img = BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB)
                val rgb = Color.HSBtoRGB(id * 0.618034f % 1f, 0.45f, 0.9f)
                img.setRGB(0, 0, 90, 160, IntArray(90 * 160) { rgb }, 0, 90)
                ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
            }
            "mp4", "aac" -> byteArrayOf(0, 0, 0, 20) + "ftyp${if (name.endsWith("mp4")) "isom" else "M4A "}".toByteArray() +
                byteArrayOf(0, 0, 0, 0) + "isom".toByteArray()
            else -> null
        }
    }

    companion object {
        private val types = listOf("", "video", "wallpaper", "group", "avatar", "meme")
        private val parents = mapOf("12" to "wallpaper", "13" to "video", "14" to "avatar", "15" to "meme", "16" to "group")
        private val searchKinds = mapOf("1" to "wallpaper", "2" to "video", "3" to "group", "4" to "avatar", "5" to "meme")

        /** Starts the server on [port] of this machine (0: a free one); [url] is then where it answers. */
        fun start(port: Int = 0, data: File = File(System.getProperty("standin.data") ?: "stubs/server/data.json")): StandInServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = StandInServer(http, Gson().fromJson(data.readText(), DataSet::class.java))
            http.createContext("/") { server.handle(it) }
            http.start()
            return server
        }
    }
}

fun main(args: Array<String>) {
    println("Stand-in server at ${StandInServer.start(args.firstOrNull()?.toInt() ?: 8080).url}")
}
