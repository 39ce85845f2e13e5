package unnamed

/**
 * 将字符串解析为 Float 类型。
 *
 * 此函数是 `String` 类的扩展函数，用于将字符串转换为 `Float` 类型。
 * 字符串先经过格式校验，校验通过后再解析；在字符串
 * 无法解析为有效的浮点数时返回 `null`，而不会抛出异常。
 *
 * @return 如果字符串可以被成功解析为浮点数，则返回对应的 `Float` 值；
 *         如果字符串格式无效或为空字符串，则返回 `null`。
 */
fun String.toFloatOrNull(): Float? {
    return try {
        // Input is validated first. The catch covers any string the validator accepts but toFloat
        // rejects, returning null instead of throwing.
        if (NumberValidator.isFloat(this)) this.toFloat() else null
    } catch (e: NumberFormatException) {
        return null
    }
}
