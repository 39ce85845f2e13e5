package unnamed

import retrofit2.http.Body
import retrofit2.http.POST

typealias RequestPath = POST
typealias BodyParams = Body

/** Marks a [WallpaperApi] call as a POST; the verb itself is carried by [RequestPath]. */
@Target(AnnotationTarget.FUNCTION)
annotation class PostRequest

/** The data of an answer that carries none. */
class EmptyData
