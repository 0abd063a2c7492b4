// TEMPORARY, private to api's checks, never in stubs.list: stands for the served poko-annotations jar until the pom has it.
package dev.drewhamilton.poko
annotation class Poko
