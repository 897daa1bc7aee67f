// Stand-in for the ByteArray companion that the library pieces merged into
// app/analytics/SerializerUtils name (the built-in serializer getter takes it).
package app.database

class ByteArrayCompanion
