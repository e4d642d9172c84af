/*
 * Consumer-side contract: set up a value deserializer and turn each received record into a
 * Message.
 */
package arp.message.kafka;

import arp.process.publish.Message;

import java.util.Properties;

import org.apache.kafka.clients.consumer.ConsumerRecord;

/**
 * @param <V> Value 的 Class 类型
 */
public interface KafkaMessageDeserializationStrategy<V> {
    /**
     * Implementations put value.deserializer so record values arrive as type V.
     */
    void configValueDeserializerClass(Properties props);
    Message deserialize(ConsumerRecord<String, V> record) throws Exception;
}
