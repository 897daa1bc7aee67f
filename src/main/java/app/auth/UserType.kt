package app.auth

/** How a user signs in, as sign-up and login tracking name it. */
enum class UserType { EMAIL_USER }
