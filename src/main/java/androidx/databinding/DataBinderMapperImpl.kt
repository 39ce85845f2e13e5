package androidx.databinding

/** The app's mapper that DataBindingUtil instantiates (the data-binding compiler would generate it). */
class DataBinderMapperImpl : MergedDataBinderMapper() {
    init {
        addMapper(com.jallenia.wallpaper.DataBinderMapperImpl())
    }
}
