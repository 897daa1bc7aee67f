// Stand-in for the tag store that androidx.lifecycle keeps package-private on ViewModel, which the
// viewModelScope code merged into app/analytics/SerializerUtils reads and writes; hands on to it.
package androidx.lifecycle;

public final class ViewModelTags {
    private ViewModelTags() {
    }

    public static <T> T getTag(ViewModel viewModel, String key) {
        return viewModel.getTag(key);
    }

    public static <T> T setTagIfAbsent(ViewModel viewModel, String key, T value) {
        return viewModel.setTagIfAbsent(key, value);
    }
}
