/*
 * Static helpers, most of them built on kotlinx.serialization. They build Json instances with
 * checked options, pick serializers for types and resolve contextual and inline descriptors.
 * Others convert between hex and bytes, compare characters, check a radix, handle Kotlin Result
 * failures and give a ViewModel its coroutine scope. The singleton also serves as a ValueSource
 * reading an int from the flag registry. The only state touched is the tag stored on a ViewModel.
 */
package app.analytics;

import android.text.TextUtils;

import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelTags;

import app.coroutines.ContextElement;
import app.coroutines.Dispatcher;
import app.coroutines.DispatcherRegistry;
import app.coroutines.JobHandle;
import app.coroutines.MainDispatcher;
import app.coroutines.ParentJob;
import app.coroutines.SupervisorHandle;
import app.coroutines.internal.MainDispatcherSource;
import app.database.ByteArrayCompanion;
import app.flags.FlagRegistry;
import app.flags.FlagValues;
import app.prefs.AppPreferences;
import app.serializers.BooleanTypeSerializer;
import app.serializers.BuiltinSerializers;
import app.serializers.ByteArrayTypeSerializer;
import app.serializers.IntTypeSerializer;
import app.serializers.NothingTypeSerializer;
import app.serializers.UnitTypeSerializer;
import app.text.StringBuilders;
import app.types.BooleanCompanion;
import app.types.IntCompanion;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.IntRange;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.json.Json;
import app.serializers.JsonBuilder;
import app.serializers.JsonConfiguration;
import kotlinx.serialization.modules.SerializersModule;

public class SerializerUtils implements ValueSource {
    public static final SerializerUtils INSTANCE = new SerializerUtils();
    public static final Object CONDITION_FALSE_MARKER = new Symbol("CONDITION_FALSE");

    /**
     * Follows Kotlin's default-argument mask: bit 1 set replaces from with Json.Default. The
     * action edits a JsonBuilder seeded from the base, and option combinations are checked before
     * the configuration is built.
     */
    public static Json buildJson(Json from, Function1 builderAction, int mask) {
        boolean allWhitespace = true;
        if ((mask & 1) != 0) {
            from = Json.Default;
        }
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(builderAction, "builderAction");
        JsonBuilder builder = new JsonBuilder(from);
        builderAction.invoke(builder);
        // With array polymorphism on, the discriminator must stay "type"; any other value throws.
        if (builder.useArrayPolymorphism && !Intrinsics.areEqual(builder.classDiscriminator, "type")) {
            throw new IllegalArgumentException("Class discriminator should not be specified when array polymorphism is specified".toString());
        }
        // Without pretty printing, the indent must stay the default four spaces. With it, a custom
        // indent may hold only space, tab, CR and LF. Example: "\t" passes, but "--" throws at its
        // first character.
        if (!builder.prettyPrint) {
            if (!Intrinsics.areEqual(builder.prettyPrintIndent, "    ")) {
                throw new IllegalArgumentException("Indent should not be specified when default printing mode is used".toString());
            }
        } else if (!Intrinsics.areEqual(builder.prettyPrintIndent, "    ")) {
            String indent = builder.prettyPrintIndent;
            for (int index = 0; index < indent.length(); index++) {
                char charAt = indent.charAt(index);
                if (!(charAt == ' ' || charAt == '\t' || charAt == '\r' || charAt == '\n')) {
                    allWhitespace = false;
                    break;
                }
            }
            if (!allWhitespace) {
                throw new IllegalArgumentException(Intrinsics.stringPlus("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had ", builder.prettyPrintIndent).toString());
            }
        }
        // The builder's serializers module is passed separately when the Json is created from this
        // configuration.
        JsonConfiguration configuration = new JsonConfiguration(builder.encodeDefaults, builder.ignoreUnknownKeys, builder.isLenient, builder.allowStructuredMapKeys, builder.prettyPrint, builder.explicitNulls, builder.prettyPrintIndent, builder.coerceInputValues, builder.useArrayPolymorphism, builder.classDiscriminator, builder.allowSpecialFloatingPointValues, builder.useAlternativeNames);
        return configuration.json(builder.serializersModule);
    }

    /**
     * Accepts 2 through 36 inclusive and returns the radix unchanged; 1 or 37 throws with the
     * valid range in the message.
     */
    public static final int checkRadix(int radix) {
        if (!(2 <= radix && radix < 37)) {
            throw new IllegalArgumentException(util.StringBuilders.of("radix ", radix, " was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
        return radix;
    }

    /**
     * String.format runs only on failure, so a passing check does no formatting.
     */
    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(template, args));
        }
    }

    public static JobHandle createDefaultJob(ParentJob parent, int mask) {
        return new SupervisorHandle(null);
    }

    public static final KSerializer createListSerializer(KSerializer elementSerializer) {
        Intrinsics.checkNotNullParameter(elementSerializer, "elementSerializer");
        return new ArrayListSerializer<>(elementSerializer);
    }

    /**
     * LinkedHashMapSerializer decodes into a LinkedHashMap, so entries keep their encoded order.
     */
    public static final KSerializer createMapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        Intrinsics.checkNotNullParameter(keySerializer, "keySerializer");
        Intrinsics.checkNotNullParameter(valueSerializer, "valueSerializer");
        return new LinkedHashMapSerializer<>(keySerializer, valueSerializer);
    }

    /**
     * Each byte is masked with 0xff so negatives print as two positive hex digits, and single
     * digits get a leading '0'. Example: {10, -1} gives "0aff". Letters are lowercase, and null or
     * empty input gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes != null && bytes.length != 0) {
            StringBuilder builder = new StringBuilder();
            for (int index = 0; index < bytes.length; index++) {
                String hex = Integer.toHexString(bytes[index] & 0xff);
                if (hex.length() == 1) {
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        }
        return "";
    }

    /**
     * Returns a code chosen by the descriptor's kind: 4 for any polymorphic kind, 2 for lists and
     * 1 for every other non-map kind. A map gives 3 when its key, after contextual and inline
     * resolution, is primitive or enum. Otherwise it gives 2 if structured map keys are allowed,
     * and throws the key exception if not.
     */
    public static final int getPolymorphicKind(Json json, SerialDescriptor desc) {
        Intrinsics.checkNotNullParameter(json, "<this>");
        Intrinsics.checkNotNullParameter(desc, "desc");
        SerialKind kind = desc.getKind();
        if (kind instanceof PolymorphicKind) {
            return 4;
        }
        if (!Intrinsics.areEqual(kind, StructureKind.LIST.INSTANCE)) {
            if (Intrinsics.areEqual(kind, StructureKind.MAP.INSTANCE)) {
                SerialDescriptor keyDescriptor = resolveContextualDescriptor(desc.getElementDescriptor(0), json.getSerializersModule());
                SerialKind keyKind = keyDescriptor.getKind();
                if (keyKind instanceof PrimitiveKind || Intrinsics.areEqual(keyKind, SerialKind.ENUM.INSTANCE)) {
                    return 3;
                }
                // Example: a map keyed by a class descriptor, with allowStructuredMapKeys on,
                // falls through to return 2 like a list.
                if (!json.getConfiguration().getAllowStructuredMapKeys()) {
                    throw AppPreferences.createMapKeyException(keyDescriptor);
                }
            } else {
                return 1;
            }
        }
        return 2;
    }

    /**
     * Returns the shared BooleanTypeSerializer; each getter down to getUnitSerializer returns its
     * own fixed singleton in the same way.
     */
    public static final KSerializer getBooleanSerializer(BooleanCompanion companion) {
        return BooleanTypeSerializer.INSTANCE;
    }

    public static final KSerializer getByteArraySerializer(ByteArrayCompanion companion) {
        return ByteArrayTypeSerializer.INSTANCE;
    }

    public static final KSerializer getIntSerializer(IntCompanion companion) {
        return IntTypeSerializer.INSTANCE;
    }

    public static final KSerializer getNothingSerializer(NothingCompanion companion) {
        return NothingTypeSerializer.INSTANCE;
    }

    public static final KSerializer getUnitSerializer(UnitCompanion companion) {
        return UnitTypeSerializer.INSTANCE;
    }

    /**
     * Returns the scope stored under the ViewModel's tag key. On first use it builds one from a
     * new supervisor job plus the immediate main dispatcher. setTagIfAbsent returns whichever
     * scope ends up stored, so racing callers still share one scope.
     */
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        CoroutineScope scope = (CoroutineScope) ViewModelTags.getTag(viewModel, "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null) {
            return scope;
        }
        JobHandle job = createDefaultJob(null, 1);
        Dispatcher dispatcher = DispatcherRegistry.dispatcher;
        MainDispatcher mainDispatcher = MainDispatcherSource.dispatcher.immediate();
        CoroutineContext context = CoroutineContext.DefaultImpls.plus((ContextElement) job, mainDispatcher);
        Object setTagIfAbsent = ViewModelTags.setTagIfAbsent(viewModel, "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new CloseableCoroutineScope(context));
        Intrinsics.checkNotNullExpressionValue(setTagIfAbsent, "setTagIfAbsent(\n        …Main.immediate)\n        )");
        return (CoroutineScope) setTagIfAbsent;
    }

    /**
     * Decodes each pair of characters as a high and low nibble, using Byte.decode on "0x" plus the
     * character. Example: "a5" becomes "A5"; 0xA shifted left 4 gives 0xA0, and XOR 5 gives 0xA5.
     * The length is halved with integer division, so an odd final character is ignored. Null or
     * empty input gives an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        if (TextUtils.isEmpty(hex)) {
            return new byte[0];
        }
        // A fixed locale keeps the upper-casing independent of the device's language settings.
        String upper = hex.toUpperCase(Locale.ENGLISH);
        int length = upper.length() / 2;
        byte[] result = new byte[length];
        try {
            byte[] bytes = upper.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                StringBuilder sb = new StringBuilder();
                sb.append("0x");
                sb.append(new String(new byte[]{bytes[i * 2]}, "UTF-8"));
                byte high = (byte) (Byte.decode(sb.toString()).byteValue() << 4);
                StringBuilder sb2 = new StringBuilder();
                sb2.append("0x");
                sb2.append(new String(new byte[]{bytes[(i * 2) + 1]}, "UTF-8"));
                result[i] = (byte) (high ^ Byte.decode(sb2.toString()).byteValue());
            }
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            AppPreferences.logError("HexUtil", StringBuilders.builderWith("hex string 2 byte array exception : ").append(e.getMessage()).toString());
            // A string that is not hex gives no bytes, as an empty one does, not a part-filled array.
            return new byte[0];
        }
        return result;
    }

    /**
     * Character.isWhitespace rejects no-break spaces such as U+00A0, which isSpaceChar accepts,
     * while isSpaceChar rejects tab and newline; together they cover both.
     */
    public static final boolean isWhiteSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * An exact match returns first. With ignoreCase, the upper-case forms are compared, then their
     * lower-case forms, which catches letters whose upper cases differ but share a lower case.
     * Example: 'a' and 'A' match at the upper-case step.
     */
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    /**
     * A contextual descriptor is replaced by the descriptor of the module's contextual serializer
     * for its captured class, looked up with no type arguments. The result is resolved again in
     * case it is contextual too, and the input comes back if no serializer is found. An inline
     * descriptor gives its single element's descriptor without further resolution; all others
     * return unchanged.
     */
    public static final SerialDescriptor resolveContextualDescriptor(SerialDescriptor serialDescriptor, SerializersModule module) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "<this>");
        Intrinsics.checkNotNullParameter(module, "module");
        if (Intrinsics.areEqual(serialDescriptor.getKind(), SerialKind.CONTEXTUAL.INSTANCE)) {
            KClass kClass = SerializerLookup.capturedKClass(serialDescriptor);
            SerialDescriptor contextualDescriptor = null;
            if (kClass != null) {
                KSerializer serializer = module.getContextual(kClass, EmptyList.INSTANCE);
                if (serializer != null) {
                    contextualDescriptor = serializer.getDescriptor();
                }
            }
            return contextualDescriptor != null ? resolveContextualDescriptor(contextualDescriptor, module) : serialDescriptor;
        } else if (!serialDescriptor.isInline()) {
            return serialDescriptor;
        } else {
            return serialDescriptor.getElementDescriptor(0);
        }
    }

    /**
     * Primitive classes map to their wrappers, for example int to Integer and void to Void; other
     * classes are returned as they are.
     */
    public static final Class toBoxedJavaClass(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        Class javaClass = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        switch (javaClass.getName()) {
            case "double":
                javaClass = Double.class;
                break;
            case "int":
                javaClass = Integer.class;
                break;
            case "byte":
                javaClass = Byte.class;
                break;
            case "char":
                javaClass = Character.class;
                break;
            case "long":
                javaClass = Long.class;
                break;
            case "void":
                javaClass = Void.class;
                break;
            case "boolean":
                javaClass = Boolean.class;
                break;
            case "float":
                javaClass = Float.class;
                break;
            case "short":
                javaClass = Short.class;
                break;
            default:
                break;
        }
        return javaClass;
    }

    public static final Class toJavaClass(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        return ((ClassBasedDeclarationContainer) kClass).getJClass();
    }

    public static final KClass getKotlinClass(Class javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "<this>");
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    /**
     * A serializer that is already nullable is returned as is, so the wrapper is never doubled.
     */
    public static final KSerializer nullable(KSerializer kSerializer) {
        Intrinsics.checkNotNullParameter(kSerializer, "<this>");
        if (kSerializer.getDescriptor().isNullable()) {
            return kSerializer;
        }
        return new NullableSerializer<>(kSerializer);
    }

    /**
     * Looks the type up with the last flag true; a null result ends in throwNotRegistered for the
     * type's KClass.
     */
    public static final KSerializer serializerFor(SerializersModule module, Type type) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        KSerializer serializer = AppPreferences.serializerFor(module, type, true);
        if (serializer != null) {
            return serializer;
        }
        SerializerErrors.throwNotRegistered(AppPreferences.toKClass(type));
        throw null;
    }

    /**
     * Tries three sources in order: the class's compiled serializer, then the built-in map, then
     * the module's contextual serializer with the given type arguments. The first non-null one
     * wins.
     */
    public static final KSerializer serializerOrDefault(SerializersModule module, KClass kClass, List list) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        KSerializer serializer = SerializerLookup.compiledSerializer(kClass);
        if (serializer == null) {
            Map builtins = BuiltinSerializers.BY_CLASS;
            serializer = BuiltinSerializers.BY_CLASS.get(kClass);
        }
        return serializer == null ? module.getContextual(kClass, list) : serializer;
    }

    /**
     * Uses the same lookup as serializerFor but with the flag false, and returns the result
     * without the not-registered check.
     */
    public static final KSerializer serializerOrNullFor(SerializersModule module, Type type) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        return AppPreferences.serializerFor(module, type, false);
    }

    public static final Object wrapFailure(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "exception");
        return new Result.Failure(th);
    }

    /**
     * Rethrows the exception held by a Result.Failure without declaring it; any other value
     * returns normally. The catch also receives that rethrow and passes the same throwable on
     * through sneakyThrow.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads the registry source's current FlagValues and returns its value as an int.
     */
    @Override
    public Object get() {
        ConfigFlag flag = ConfigKeys.BASE_FLAG;
        return (int) ((FlagValues) FlagRegistry.INSTANCE.source.get()).value();
    }

    // Rethrows any throwable without declaring it as a checked exception.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
