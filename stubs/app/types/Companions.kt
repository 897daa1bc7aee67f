// Stand-in for the Kotlin companions of Boolean and Int as the library pieces merged into
// app/analytics/SerializerUtils name them (the built-in serializer getters take them).
package app.types

class BooleanCompanion
class IntCompanion
